// Stand-in for a renamed UI-toolkit holder of scroll defaults: the members this app reads.
package app.playback

object ScrollDefaults {
    @JvmField
    val config: Any = Any()
}
