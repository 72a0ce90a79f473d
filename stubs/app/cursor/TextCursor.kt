// Stand-in for a renamed UI-toolkit internal (a text boundary iterator).
package app.cursor

interface TextCursor {
    /** The next boundary after [offset], or -1. */
    fun following(offset: Int): Int

    /** The previous boundary before [offset], or -1. */
    fun preceding(offset: Int): Int
}
