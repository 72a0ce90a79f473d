/*
 * Lets JS send the current activity's task to the background, doing nothing when no activity is
 * attached.
 */
package expo.modules.movetoback

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class ExpoMoveToBackModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("ExpoMoveToBack")

    Function("moveToBack") {
      appContext.currentActivity?.let { activity ->
        activity.runOnUiThread {
          // Passing true moves the task even when this activity is not the task's root.
          activity.moveTaskToBack(true)
        }
      }
    }
  }
}
