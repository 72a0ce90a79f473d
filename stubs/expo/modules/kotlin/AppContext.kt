// Stand-in for Expo's AppContext (a lambda body under an obfuscated name): the members this app calls.
package expo.modules.kotlin

import java.lang.ref.WeakReference

class AppContext {
  var reactContextRef: WeakReference<*>? = null

  companion object {
    /** Holds the context reference. */
    @JvmStatic fun a(appContext: AppContext, reference: WeakReference<*>) {
      appContext.reactContextRef = reference
    }
  }
}
