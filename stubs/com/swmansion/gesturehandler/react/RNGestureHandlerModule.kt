// Stand-in for a library's native module (RNGestureHandlerModule): the constructor the app's packages call.
package com.swmansion.gesturehandler.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import moduleannotations.ReactModuleAnnotation

@ReactModuleAnnotation(name = "RNGestureHandlerModule")
class RNGestureHandlerModule(val reactContext: ReactApplicationContext) : NativeModule
