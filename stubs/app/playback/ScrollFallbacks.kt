// Stand-in for a renamed UI-toolkit holder of a no-op scroll scope: the members this app reads.
package app.playback

object ScrollFallbacks {
    @JvmField
    val noOpScope: Any = Any()
}
