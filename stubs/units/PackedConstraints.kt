// Stand-in for a renamed UI-toolkit constraints value (packed in a Long).
package units

class PackedConstraints(@JvmField val value: Long)
