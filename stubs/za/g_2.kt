// Stand-in for the UI toolkit's TextUnit packer (obfuscated za.g_2).
package za

object g_2 {
    /** pack(unitType, value): the unit type bits above the value's raw float bits. */
    @JvmStatic
    fun N(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
