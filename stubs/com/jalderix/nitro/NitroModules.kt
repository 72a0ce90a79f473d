// Stand-in for a library's native module (NitroModules): the constructor the app's packages call.
package com.jalderix.nitro

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class NitroModules(val reactContext: ReactApplicationContext) : NativeModule
