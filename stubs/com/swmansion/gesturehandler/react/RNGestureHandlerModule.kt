// Stand-in for react-native-gesture-handler's RNGestureHandlerModule: the members this app calls.
package com.swmansion.gesturehandler.react

class RNGestureHandlerModule {
    companion object {
        @JvmStatic
        fun a(module: RNGestureHandlerModule) {}
    }
}
