// Stand-in for Expo's AppCompatActivityAwareHelper: its listeners and the two bodies it posts to the main thread.
package expo.modules.kotlin.activityaware

import activity.ActivityCallback
import java.util.concurrent.CopyOnWriteArrayList

class AppCompatActivityAwareHelper {
    @JvmField
    val listeners: MutableList<OnActivityAvailableListener> = CopyOnWriteArrayList()

    companion object {
        /** Tells every listener of [helper] that [activity] is available. */
        @JvmStatic
        fun a(helper: AppCompatActivityAwareHelper, activity: ActivityCallback) {
            for (listener in helper.listeners) listener.onActivityAvailable(activity)
        }

        /** Tells [listener] that [activity] is available. */
        @JvmStatic
        fun b(listener: OnActivityAvailableListener, activity: ActivityCallback) {
            listener.onActivityAvailable(activity)
        }
    }
}
