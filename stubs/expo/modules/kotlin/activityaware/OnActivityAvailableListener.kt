// Stand-in for Expo's OnActivityAvailableListener: told when an activity is there.
package expo.modules.kotlin.activityaware

import activity.ActivityCallback

fun interface OnActivityAvailableListener {
    fun onActivityAvailable(callback: ActivityCallback)
}
