// Stand-in for a renamed UI-toolkit internal (a text range packed in a Long): the members this app calls.
package app.textrange

class TextSpan(val packed: Long) {
    companion object {
        @JvmStatic fun start(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic fun end(packed: Long): Int = (packed and 0xffffffffL).toInt()

        @JvmStatic fun isCollapsed(packed: Long): Boolean = start(packed) == end(packed)

        @JvmStatic fun min(packed: Long): Int = minOf(start(packed), end(packed))

        @JvmStatic fun max(packed: Long): Int = maxOf(start(packed), end(packed))

        @JvmStatic fun describe(packed: Long): String = "TextRange(${start(packed)}, ${end(packed)})"
    }
}
