// Stand-in for React Native's packager client (renamed packager.ScrollState, dev only): the members this app calls.
package packager

import app.bridge.CacheEntry

/** Client of the packager at [url], answering [handlers] by command name. */
class ScrollState(
    @JvmField val url: String,
    @JvmField val settings: Any?,
    @JvmField val handlers: Map<String, Any?>,
    @JvmField val callback: CacheEntry,
) {
    /** The connection to the packager. */
    @JvmField
    val resource: Any? = LockedResource(url)
}
