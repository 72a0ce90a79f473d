// Stand-in for React Native's UIManagerHelper: the members this app calls.
package com.facebook.react.uimanager

import android.content.Context
import android.view.View
import com.facebook.react.bridge.ReactContext

object UIManagerHelper {
    /** The id of the surface [context] belongs to, or -1 when it belongs to none. */
    @JvmStatic
    fun getSurfaceId(context: Context): Int = (context as? ReactContext)?.surfaceId ?: -1

    /** The id of the surface [view] is shown in, or -1 when none. */
    @JvmStatic
    fun getSurfaceId(view: View): Int = getSurfaceId(view.context)
}
