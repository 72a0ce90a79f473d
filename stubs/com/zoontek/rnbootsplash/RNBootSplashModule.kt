// Stand-in for a library's native module (RNBootSplashModule): the constructor the app's packages call.
package com.zoontek.rnbootsplash

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class RNBootSplashModule(val reactContext: ReactApplicationContext) : NativeModule
