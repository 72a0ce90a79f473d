// Stand-in for Expo modules core's AppContext: the members this app calls (the current activity).
package expo.modules.kotlin

import android.app.Activity

/** Gives modules the host's current activity, read from [currentActivityProvider] on each call. */
class AppContext(private val currentActivityProvider: () -> Activity?) {
  val currentActivity: Activity?
    get() = currentActivityProvider()
}
