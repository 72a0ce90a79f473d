// Stand-in for a library's native module (ScreensModule): the constructor the app's packages call.
package com.swmansion.rnscreens

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class ScreensModule(val reactContext: ReactApplicationContext) : NativeModule
