// Stand-in for Expo's ReactActivityDelegateWrapper: the members this app calls, running the linked packages' activity handlers.
package expo.modules

import android.app.Activity
import android.view.ViewGroup
import expo.modules.core.interfaces.ReactActivityHandler

@Suppress("UNCHECKED_CAST")
class ReactActivityDelegateWrapper(val activity: Activity) {
  /** The first root view a handler makes for this activity, or null. */
  val rootView: ViewGroup? by lazy(ReactActivityDelegateSupplier(this, 0) as () -> ViewGroup?)

  /** The handlers, each told once that this delegate exists. */
  val notifiedHandlers: List<ReactActivityHandler> by lazy(ReactActivityDelegateSupplier(this, 1) as () -> List<ReactActivityHandler>)

  companion object {
    /** The activity handlers of all linked packages, shared by every wrapper. */
    val reactActivityHandlers: List<ReactActivityHandler> by lazy(ModuleProviderSupplier(1) as () -> List<ReactActivityHandler>)

    @JvmStatic
    fun createSharedValue(): List<ReactActivityHandler> = ExpoModulesPackage.packageList.getReactActivityHandlers()

    @JvmStatic
    fun provideValue(wrapper: ReactActivityDelegateWrapper): ViewGroup? =
      reactActivityHandlers.asSequence()
        .mapNotNull(ReactActivityHandlerFunction(wrapper, 1) as (ReactActivityHandler) -> ViewGroup?)
        .firstOrNull()

    @JvmStatic
    fun provideDelegateValue(wrapper: ReactActivityDelegateWrapper): List<ReactActivityHandler> =
      reactActivityHandlers.onEach { ReactActivityHandlerFunction(wrapper, 0).invoke(it) }

    @JvmStatic
    fun applyHandler(wrapper: ReactActivityDelegateWrapper, handler: ReactActivityHandler): Any {
      handler.onDidCreateReactActivityDelegate(wrapper.activity)
      return Unit
    }

    @JvmStatic
    fun queryHandler(wrapper: ReactActivityDelegateWrapper, handler: ReactActivityHandler): ViewGroup? =
      handler.createReactRootView(wrapper.activity)

    @JvmStatic
    fun notifyHandler(wrapper: ReactActivityDelegateWrapper, handler: ReactActivityHandler): Any {
      handler.onDestroy(wrapper.activity)
      return Unit
    }
  }
}
