// Stand-in for a renamed UI-toolkit internal (bar size tokens, dp).
package controls

object BarMetrics {
    @JvmField val minHeight: Float = 56f
    @JvmField val itemSpacing: Float = 8f
}
