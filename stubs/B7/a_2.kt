// Stand-in for Ktor's header helper (B7.a_2): t appends a response header; and the UI toolkit's Velocity packer (c).
package B7

object a_2 {
    @JvmStatic
    fun t(response: fb.ApplicationResponse, name: String, value: String) {
        response.headers.add(name to value)
    }

    /** Packs two Floats into one Long (x in the high 32 bits, y in the low). */
    @JvmStatic
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
