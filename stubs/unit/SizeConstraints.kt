// Stand-in for a renamed UI-toolkit internal (layout constraints packed in a Long: max width high, max height low).
package unit

class SizeConstraints(val packed: Long) {
    companion object {
        @JvmStatic fun maxWidth(packed: Long): Int = (packed shr 32).toInt()
    }
}
