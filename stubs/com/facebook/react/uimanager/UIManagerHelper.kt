// Stand-in for React Native's UIManagerHelper: the members this app calls.
package com.facebook.react.uimanager

import android.content.Context
import android.view.View

object UIManagerHelper {
    /** The surface id of the context; a plain context has none (-1). */
    @JvmStatic fun getSurfaceId(context: Context): Int = (context as? SurfaceContext)?.surfaceId ?: -1

    /** The surface id of the context [view] is shown in; -1 when it has none. */
    @JvmStatic fun getSurfaceId(view: View): Int = getSurfaceId(view.context)

    interface SurfaceContext {
        val surfaceId: Int
    }
}
