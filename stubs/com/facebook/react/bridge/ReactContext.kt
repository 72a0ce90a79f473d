// Stand-in for React Native's ReactContext: the members this app calls.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import java.util.concurrent.CopyOnWriteArraySet

open class ReactContext(base: Context) : ContextWrapper(base) {
    /** The activity React is shown in, or null while none is. */
    var currentActivity: Activity? = null

    /** The id of the React surface this context renders, -1 for none. */
    var surfaceId: Int = -1

    val lifecycleEventListeners = CopyOnWriteArraySet<LifecycleEventListener>()

    fun addLifecycleEventListener(listener: LifecycleEventListener) {
        lifecycleEventListeners.add(listener)
    }
}
