// Stand-in for React Native's ReactHost (renamed reacthost.HeadlessAppContext): the members this app calls.
package reacthost

import com.facebook.react.bridge.ReactContext

interface HeadlessAppContext {
    /** The React context once the host has started, else null. */
    val currentReactContext: ReactContext?
}
