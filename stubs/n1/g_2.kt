// Stand-in for Compose UI's AnnotatedString (n1.g_2): m is the text.
package n1

class g_2(@JvmField val m: String) {
    fun subSequence(startIndex: Int, endIndex: Int): g_2 = g_2(m.substring(startIndex, endIndex))

    override fun toString(): String = m
}
