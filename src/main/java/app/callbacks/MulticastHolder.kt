package app.callbacks

import android.net.wifi.WifiManager

/**
 * The Wi-Fi multicast lock that mDNS discovery needs, shared through a reference count. Callers
 * change [refCount] and [multicastLock] while holding this object's monitor.
 */
class MulticastHolder(val wifiManager: WifiManager) {
    var refCount: Int = 0
    var multicastLock: WifiManager.MulticastLock? = null

    /** Counts one more user; the first one creates and acquires the lock. Call under the monitor. */
    fun acquire(tag: String) {
        refCount++
        if (multicastLock == null) {
            multicastLock = wifiManager.createMulticastLock(tag).also {
                it.setReferenceCounted(false)
                it.acquire()
            }
        }
    }
}
