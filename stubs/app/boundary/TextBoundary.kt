// Stand-in for a renamed UI-toolkit internal (word boundary search that skips whitespace).
package app.boundary

interface TextBoundary {
    fun nextNonWhitespace(posN: Int): Int

    fun previousNonWhitespace(posN: Int): Int

    fun previousNonWhitespaceBefore(posN: Int): Int

    fun previousNonWhitespaceOffset(posN: Int): Int
}
