// Stand-in for expo-keep-awake's ExpoKeepAwakeManager: the members this app calls.
package expo.modules.keepawake

import android.app.Activity
import android.view.WindowManager

object ExpoKeepAwakeManager {
  @JvmStatic
  fun activateForActivity(activity: Activity) {
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  @JvmStatic
  fun deactivateForActivity(activity: Activity) {
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }
}
