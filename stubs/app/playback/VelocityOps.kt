// Stand-in for a renamed UI-toolkit velocity helper (two floats packed in a Long: x high, y low): the members this app calls.
package app.playback

object VelocityOps {
    @JvmStatic
    fun x(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    @JvmStatic
    fun y(velocity: Long): Float = Float.fromBits((velocity and 0xFFFFFFFFL).toInt())

    /** Both components times [factor]. */
    @JvmStatic
    fun scale(velocity: Long, factor: Float): Long {
        val x = x(velocity) * factor
        val y = y(velocity) * factor
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
