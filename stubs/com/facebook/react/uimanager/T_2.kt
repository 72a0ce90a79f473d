// React Native's UIManagerHelper under an obfuscated name (com.facebook.react.uimanager.T_2): the members this app calls.
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactContext

object T_2 {
    /** getSurfaceId. */
    @JvmStatic fun i(context: ReactContext): Int = UIManagerHelper.getSurfaceId(context)
}
