// Stand-in for a renamed activity-available callback (activity.ActivityCallback) that Expo's activity-aware helper calls.
package activity

import android.app.Activity

fun interface ActivityCallback {
    fun onActivityAvailable(activity: Activity)
}
