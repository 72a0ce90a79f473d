// Stand-in for the Nitro core's NitroModules: the members this app calls.
package com.jalderix.nitro

import com.facebook.react.bridge.ReactApplicationContext

class NitroModules(context: ReactApplicationContext) {
    init {
        applicationContext = context
    }

    companion object {
        /** Null until the React host creates the module. */
        @JvmStatic
        var applicationContext: ReactApplicationContext? = null
            private set
    }
}
