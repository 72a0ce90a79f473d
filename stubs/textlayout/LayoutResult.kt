// Stand-in for renamed UI-toolkit text layout internals (a laid-out paragraph and its place in the text): the members this app calls.
package textlayout

import android.text.Layout

/** A platform text layout and the padding above its first line. */
class TextLayout(@JvmField val layout: Layout, @JvmField val topPadding: Int)

/** One paragraph's text and layout. */
class Paragraph(@JvmField val text: CharSequence, @JvmField val textLayout: TextLayout)

/** A paragraph placed in the whole text: its first character's index and its top edge. */
class LayoutResult(
    @JvmField val paragraph: Paragraph,
    @JvmField val startIndex: Int,
    @JvmField val top: Float,
) {
    /** Maps an index of the whole text to one of this paragraph. */
    fun toLocalIndex(index: Int): Int = index - startIndex
}
