// Stand-in for the Nitro core's NitroModules: the native module the app's packages create, and the
// React context it keeps for the app's hybrid objects.
package com.jalderix.nitro

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class NitroModules(val reactContext: ReactApplicationContext) : NativeModule {
    init {
        applicationContext = reactContext
    }

    companion object {
        /** Null until the React host creates the module. */
        @JvmStatic
        var applicationContext: ReactApplicationContext? = null
            private set
    }
}
