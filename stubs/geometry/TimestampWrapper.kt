// Stand-in for a renamed library value class (geometry.TimestampWrapper): two floats packed in a Long.
package geometry

class TimestampWrapper(val packedValue: Long)
