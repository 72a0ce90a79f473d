// Stand-in for a renamed UI-toolkit internal (banner size tokens, dp).
package controls

object BannerMetrics {
    @JvmField val minWidth: Float = 288f
    @JvmField val maxWidth: Float = 560f
}
