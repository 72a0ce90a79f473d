// Stand-in for react-native-screens' InsetObserverProxy: the members ReactLibraryPackage calls.
package app.bridge.dispatch

import com.facebook.react.bridge.LifecycleEventListener

class InsetObserverProxy private constructor() : LifecycleEventListener {
    companion object {
        @JvmField
        val instance = InsetObserverProxy()

        /** Set while the proxy is registered on a React context. */
        @JvmField
        var isRegistered = false
    }
}
