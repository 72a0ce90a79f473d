// Stand-in for Ktor's ContentType (D8.b_2): the media type text; A parses one.
package D8

class b_2(@JvmField val value: String) {
    override fun toString(): String = value

    companion object {
        /** ContentType.parse: the media type, trimmed; a blank one is application/octet-stream. */
        @JvmStatic
        fun A(text: String?): b_2 {
            val trimmed = text?.trim().orEmpty()
            return b_2(if (trimmed.isEmpty()) "application/octet-stream" else trimmed)
        }
    }
}
