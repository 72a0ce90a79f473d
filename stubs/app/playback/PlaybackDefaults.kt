// Stand-in for a renamed library internal whose static initializer a lazy value triggers: the members this app calls.
package app.playback

object PlaybackDefaults {
    @JvmField
    val scale: Float = 1f
}
