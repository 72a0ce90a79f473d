// Stand-in for Expo's AppCompatActivityAwareHelper: the activity callbacks waiting for an activity (a queues one, b hands one to a listener).
package expo.modules.kotlin.activityaware

import activity.ActivityCallback
import java.util.concurrent.CopyOnWriteArrayList

class AppCompatActivityAwareHelper {
    val pending = CopyOnWriteArrayList<ActivityCallback>()

    companion object {
        @JvmStatic
        fun a(helper: AppCompatActivityAwareHelper, callback: ActivityCallback) {
            helper.pending.add(callback)
        }

        @JvmStatic
        fun b(listener: OnActivityAvailableListener, callback: ActivityCallback) {
            listener.onActivityAvailable(callback)
        }
    }
}
