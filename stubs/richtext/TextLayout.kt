// Stand-in for a renamed UI-toolkit text layout result: the members this app calls.
package richtext

interface TextLayout {
    val layoutInput: Input?
    val paragraphs: Paragraphs

    fun pathForRange(start: Int, end: Int): Path

    fun boundingBox(offset: Int): Box

    interface Input {
        val text: Any?
    }

    interface Paragraphs {
        fun lineForOffset(offset: Int): Int
    }

    interface Path {
        /** Moves the path by a packed 2-D offset. */
        fun translate(offset: Long)
    }

    interface Box {
        val left: Float
        val top: Float
    }
}
