/*
 * Receives the result of a single queued NsdManager resolve. It passes a resolved service to the
 * shared handler and, on success or failure, clears the resolving flag and starts the next queued
 * resolve.
 */
package airplay

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

private const val TAG = "AirPlayDiscovery"

class AirPlayResolveListener(private val discovery: AirPlayDiscovery) :
                                                    NsdManager.ResolveListener {
override fun onResolveFailed(svcInfo: NsdServiceInfo, errorCode: Int) {
                Log.w(TAG, "onResolveFailed name=${svcInfo.serviceName} code=$errorCode")
                // A failed resolve still moves the queue on, so one bad service does not block the
                // others.
                synchronized(discovery.lock) {
                    discovery.resolving = false
                    discovery.resolveNext()
                }
            }

override fun onServiceResolved(svcInfo: NsdServiceInfo) {
                val name = svcInfo.serviceName
                val host = svcInfo.host
                val port = svcInfo.port
                Log.d(
                    TAG,
                    "onServiceResolved name=$name host=$host port=$port"
                )
                // The record is built before the lock is taken, so it is not held while the
                // service is processed.
                AirPlayDiscovery.handleResolvedService(svcInfo, discovery)
                synchronized(discovery.lock) {
                    discovery.resolving = false
                    discovery.resolveNext()
                }
            }
}
