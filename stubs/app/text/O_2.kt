// Stand-in for the UI toolkit's text edit ranges (renamed app.text.O_2): the text (g), the cursor (f) and the boundaries around it.
package app.text

/** Boundary lookups give null when there is none in that direction. */
class O_2(
    @JvmField val g: n1.g_2,
    @JvmField val f: Long,
    private val wordStart: Int?,
    private val wordEnd: Int?,
    private val lineStart: Int?,
    private val lineEnd: Int?,
) {
    /** The start of the word before the cursor. */
    fun e(): Int? = wordStart

    /** The end of the word after the cursor. */
    fun d(): Int? = wordEnd

    /** The start of the line before the cursor. */
    fun c(): Int? = lineStart

    /** The end of the line after the cursor. */
    fun b(): Int? = lineEnd
}
