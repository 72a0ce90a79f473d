// Stand-in for React Native's ReactInstanceEventListener (renamed reacthost.ReactContextInitCallback): the members this app calls.
package reacthost

import com.facebook.react.bridge.ReactContext

interface ReactContextInitCallback {
    fun onReactContextInitialized(reactContext: ReactContext)
}
