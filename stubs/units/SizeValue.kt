// Stand-in for a renamed library value class (units.SizeValue): width and height packed in a Long.
package units

class SizeValue(val packedValue: Long)
