// Stand-in for Ktor's HttpHeaders (obfuscated Na.x_2): the headers the engine controls and the name/value checks.
package Na

object x_2 {
    /** Headers the engine sets itself; the first two may not be set by callers. */
    @JvmField
    val a: Array<String> = arrayOf("Content-Length", "Transfer-Encoding")

    /** checkHeaderName: a token with no separators or control characters. */
    @JvmStatic
    fun a(name: String) {
        for ((index, ch) in name.withIndex()) {
            if (ch <= ' ' || ch.code >= 127 || "\"(),/:;<=>?@[\\]{}".indexOf(ch) >= 0) {
                throw IllegalArgumentException("Header name '$name' contains illegal character '$ch' at $index")
            }
        }
    }

    /** checkHeaderValue: no control characters other than tab. */
    @JvmStatic
    fun b(value: String) {
        for ((index, ch) in value.withIndex()) {
            if ((ch < ' ' && ch != '\t') || ch.code == 127) {
                throw IllegalArgumentException("Header value '$value' contains illegal character at $index")
            }
        }
    }
}
