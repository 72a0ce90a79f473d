// Stand-in for react-native-gesture-handler's RNGestureHandlerModule: the members this app calls.
package com.swmansion.gesturehandler.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import moduleannotations.ReactModuleAnnotation

@ReactModuleAnnotation(name = "RNGestureHandlerModule")
class RNGestureHandlerModule(val reactContext: ReactApplicationContext) : NativeModule {
    companion object {
        @JvmStatic
        fun a(module: RNGestureHandlerModule) {}
    }
}
