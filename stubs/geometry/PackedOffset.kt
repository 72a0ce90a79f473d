// Stand-in for a renamed UI-toolkit offset value (two floats packed in a Long).
package geometry

class PackedOffset(@JvmField val packedValue: Long)
