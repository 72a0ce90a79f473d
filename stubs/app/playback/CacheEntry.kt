// Stand-in for a renamed UI-toolkit holder of the default (no-op) drag start/stop callbacks: the members this app reads.
package app.playback

object CacheEntry {
    @JvmField
    val defaultPositionHandler: Nb.m_2 = Nb.m_2 { _, _, _ -> Unit }

    @JvmField
    val defaultMetadataHandler: Nb.m_2 = Nb.m_2 { _, _, _ -> Unit }
}
