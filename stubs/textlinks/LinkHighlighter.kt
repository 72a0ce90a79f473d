// Stand-in for a renamed UI-toolkit link highlighter: the members this app calls.
package textlinks

interface LinkHighlighter {
    val text: Any?
    val layoutState: androidx.compose.runtime.State<Any?>

    interface Range {
        val start: Int
        val end: Int
    }

    companion object {
        /** The text range of [range] in [layout], or null. Not available in this build. */
        @JvmStatic
        fun rangeFor(range: richtext.AnnotationRange, layout: richtext.TextLayout): Range? =
            throw UnsupportedOperationException("UI toolkit text links are not part of this build")
    }
}
