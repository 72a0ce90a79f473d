// Stand-in for a library's native module (KeyboardControllerModule): the constructor the app's packages call.
package com.reactnativekeyboardcontroller

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class KeyboardControllerModule(val reactContext: ReactApplicationContext) : NativeModule
