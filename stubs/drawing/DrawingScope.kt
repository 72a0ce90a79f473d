// Stand-in for a renamed UI-toolkit draw helper. Not available in this build.
package drawing

object DrawingScope {
    /** drawPath with default arguments ([mask]). */
    @JvmStatic
    fun drawPathWithDefaults(scope: nodes.DrawNodeScope, path: graphics.DrawablePath, color: Long, brush: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int, mask: Int) {
        throw UnsupportedOperationException("UI toolkit drawing is not part of this build")
    }
}
