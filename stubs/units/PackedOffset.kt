// Stand-in for a renamed UI-toolkit integer offset value (packed in a Long).
package units

class PackedOffset(@JvmField val value: Long)
