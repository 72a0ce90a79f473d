// Stand-in for Expo's OnActivityAvailableListener.
package expo.modules.kotlin.activityaware

import activity.ActivityCallback

fun interface OnActivityAvailableListener {
    fun onActivityAvailable(activity: ActivityCallback)
}
