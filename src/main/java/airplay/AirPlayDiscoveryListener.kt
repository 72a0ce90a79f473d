/*
 * Handles NsdManager discovery events for AirPlay services. A found service is either given its
 * own ServiceInfoCallback or added to the discovery's resolve queue. A lost service removes its
 * receiver only when no other service name still maps to it. All shared state is held by the
 * AirPlayDiscovery instance.
 */
package airplay

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

private const val TAG = "AirPlayDiscovery"

class AirPlayDiscoveryListener(private val discovery: AirPlayDiscovery) :
                NsdManager.DiscoveryListener {

    override fun onDiscoveryStarted(svc: String) {
        Log.d(TAG, "onDiscoveryStarted svc=$svc")
    }

    override fun onServiceFound(svcInfo: NsdServiceInfo) {
        Log.d(
            TAG,
            "onServiceFound name=${svcInfo.serviceName} type=${svcInfo.serviceType}"
        )

        // In this mode each service gets its own callback, which delivers updates to it; no queued
        // resolve is used.
        if (discovery.useServiceInfoCallback) {
            val cb = AirPlayServiceInfoCallback(svcInfo, discovery)
            val callbacks = discovery.serviceInfoCallbacks
            // The callback is added before it is registered, so a registration-failure callback
            // that removes itself will find it in the list.
            callbacks.add(cb)
            runCatching {
                discovery.nsdManager.registerServiceInfoCallback(
                    svcInfo,
                    discovery.executor,
                    cb
                )
            }.onFailure { e ->
                Log.w(TAG, "registerServiceInfoCallback threw", e)
                callbacks.remove(cb)
            }
            return
        }

        // The queue and resolveNext run under the discovery lock, so only one resolve is started
        // at a time.
        synchronized(discovery.lock) {
            discovery.pendingServices.addLast(svcInfo)
            discovery.resolveNext()
        }
    }

    override fun onServiceLost(svcInfo: NsdServiceInfo) {
        Log.d(TAG, "onServiceLost name=${svcInfo.serviceName}")
        val idsByName = discovery.idsByServiceName
        // Names that were never resolved have no entry, and nothing changes for them.
        val deviceId = idsByName.remove(svcInfo.serviceName) ?: return
        // One receiver can be announced under more than one service name. Example: names A and B
        // both map to id X; losing A keeps X and losing B then removes it.
        if (idsByName.containsValue(deviceId)) {
            // Another service name still maps to this receiver; keep it.
            return
        }
        discovery.receivers.remove(deviceId)
        discovery.notifyReceivers()
    }

    override fun onDiscoveryStopped(svc: String) {
        Log.d(TAG, "onDiscoveryStopped svc=$svc")
    }

    override fun onStartDiscoveryFailed(svc: String, errorCode: Int) {
        Log.w(TAG, "onStartDiscoveryFailed svc=$svc code=$errorCode")
    }

    override fun onStopDiscoveryFailed(svc: String, errorCode: Int) {
        Log.w(TAG, "onStopDiscoveryFailed svc=$svc code=$errorCode")
    }
}
