// Stand-in for the UI toolkit's TextUnit (obfuscated z1.o_2): the Unspecified value.
package z1

object o_2 {
    /** Unspecified: no unit type and a NaN value. */
    @JvmField
    val c: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xFFFFFFFFL
}
