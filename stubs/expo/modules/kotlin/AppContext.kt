// Stand-in for Expo modules core's AppContext: the members this app calls (the current activity,
// and the React context reference that a lambda body sets).
package expo.modules.kotlin

import android.app.Activity
import java.lang.ref.WeakReference

/** Gives modules the host's current activity, read from [currentActivityProvider] on each call. */
class AppContext(private val currentActivityProvider: () -> Activity?) {
  constructor() : this({ null })

  val currentActivity: Activity?
    get() = currentActivityProvider()

  var reactContextRef: WeakReference<*>? = null

  companion object {
    @JvmStatic fun a(appContext: AppContext, reference: WeakReference<*>) {
      appContext.reactContextRef = reference
    }
  }
}
