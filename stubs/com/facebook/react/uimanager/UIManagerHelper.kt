// Stand-in for React Native's UIManagerHelper: the members this app calls.
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactContext

object UIManagerHelper {
    /** The surface id of the context; a plain context has none (-1). */
    @JvmStatic fun getSurfaceId(context: ReactContext): Int = (context as? SurfaceContext)?.surfaceId ?: -1

    interface SurfaceContext {
        val surfaceId: Int
    }
}
