// Stand-in for Expo Battery's module (an event lambda under an obfuscated name): the members this app calls.
package expo.modules.battery

import android.os.Bundle
import java.lang.ref.WeakReference

class BatteryModule {
    val sent = ArrayList<Pair<String, Bundle>>()

    companion object {
        /** Sends the event through the module the reference still holds. */
        @JvmStatic fun b(moduleRef: WeakReference<*>, eventName: String, body: Bundle): Any? {
            (moduleRef.get() as? BatteryModule)?.sent?.add(eventName to body)
            return Unit
        }
    }
}
