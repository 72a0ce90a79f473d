// Stand-in for a library's native module (StatusBarManagerCompatModule): the constructor the app's packages call.
package com.reactnativekeyboardcontroller

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class StatusBarManagerCompatModule(val reactContext: ReactApplicationContext) : NativeModule
