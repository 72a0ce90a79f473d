// Stand-in for React Native's packager connection callback (renamed app.bridge.CacheEntry, dev only): the members this app calls.
package app.bridge

import androidx.core.view.A_2

/** Connection callback of the packager client started for [owner]. */
class CacheEntry(@JvmField val owner: A_2)
