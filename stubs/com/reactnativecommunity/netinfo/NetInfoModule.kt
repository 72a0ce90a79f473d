// Stand-in for a library's native module (NetInfoModule): the constructor the app's packages call.
package com.reactnativecommunity.netinfo

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class NetInfoModule(val reactContext: ReactApplicationContext) : NativeModule
