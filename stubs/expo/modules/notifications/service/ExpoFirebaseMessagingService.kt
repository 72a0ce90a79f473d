// Stand-in for Expo's ExpoFirebaseMessagingService: the member TaskDispatcher kind 4 calls.
package expo.modules.notifications.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class ExpoFirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /** Handles incoming messages for the service it was made for. */
    class FirebaseMessagingDelegate(val context: Context)

    companion object {
        /** Creates the messaging delegate for [service]. */
        @JvmStatic
        fun b(service: ExpoFirebaseMessagingService): FirebaseMessagingDelegate = FirebaseMessagingDelegate(service)
    }
}
