/*
 * Receives updates for one NSD service through a registered ServiceInfoCallback. Each update goes
 * to the shared resolved-service handler. The callback removes itself from the discovery's
 * callback list once it is unregistered, lost, or fails to register.
 */
package airplay

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

private const val TAG = "AirPlayDiscovery"

class AirPlayServiceInfoCallback(private val serviceInfo: NsdServiceInfo, private val discovery: AirPlayDiscovery) :
                                                            NsdManager.ServiceInfoCallback {
override fun onServiceInfoCallbackRegistrationFailed(errorCode: Int) {
                Log.w(
                    TAG,
                    "onServiceInfoCallbackRegistrationFailed " +
                            "name=${serviceInfo.serviceName} code=$errorCode"
                )
                // A failed registration is never unregistered, so removal from the list happens
                // here.
                discovery.serviceInfoCallbacks.remove(this)
            }

override fun onServiceInfoCallbackUnregistered() {
                discovery.serviceInfoCallbacks.remove(this)
            }

override fun onServiceLost() {
                Log.d(
                    TAG,
                    "onServiceLost (callback) name=${serviceInfo.serviceName}"
                )
                // Unregistering can throw; removal from the list runs regardless. Receivers are
                // removed by the discovery listener's onServiceLost, not here.
                runCatching { discovery.nsdManager.unregisterServiceInfoCallback(this) }
                discovery.serviceInfoCallbacks.remove(this)
            }

override fun onServiceUpdated(resolvedInfo: NsdServiceInfo) {
                Log.d(
                    TAG,
                    "onServiceUpdated name=${resolvedInfo.serviceName} " +
                            "port=${resolvedInfo.port}"
                )
                // Runs on every change to the service, so the receiver record is refreshed and not
                // only created.
                AirPlayDiscovery.handleResolvedService(resolvedInfo, discovery)
            }
}
