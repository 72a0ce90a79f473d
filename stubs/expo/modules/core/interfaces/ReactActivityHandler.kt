// Stand-in for Expo's ReactActivityHandler: hooks a linked package gives the React activity delegate.
package expo.modules.core.interfaces

import android.app.Activity
import android.view.ViewGroup

interface ReactActivityHandler {
  fun onDidCreateReactActivityDelegate(activity: Activity)

  /** A root view this handler makes for the activity, or null to leave it to React Native. */
  fun createReactRootView(activity: Activity): ViewGroup?

  fun onDestroy(activity: Activity)
}
