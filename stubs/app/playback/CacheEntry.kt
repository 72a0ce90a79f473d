// Stand-in for a renamed UI-toolkit holder of the default (no-op) drag start/stop callbacks: the members this app reads.
package app.playback

object CacheEntry {
    @JvmField
    val defaultPositionHandler: (Any?, Any?, Any?) -> Any? = { _, _, _ -> Unit }

    @JvmField
    val defaultMetadataHandler: (Any?, Any?, Any?) -> Any? = { _, _, _ -> Unit }
}
