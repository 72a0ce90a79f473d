// Stand-in for React Native's ReactContext: the members this app calls.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import java.util.concurrent.CopyOnWriteArraySet

open class ReactContext(base: Context) : ContextWrapper(base) {
    /** The activity React is shown in, or null while none is. */
    var currentActivity: Activity? = null

    val lifecycleEventListeners = CopyOnWriteArraySet<LifecycleEventListener>()

    fun addLifecycleEventListener(listener: LifecycleEventListener) {
        lifecycleEventListeners.add(listener)
    }

    /** True while a React instance runs in this context. */
    var reactInstanceActive: Boolean = false

    /** JS module proxies by interface. */
    val jsModules = HashMap<Class<*>, Any>()

    fun hasActiveReactInstance(): Boolean = reactInstanceActive

    fun <T> getJSModule(type: Class<T>): T = type.cast(jsModules[type])
}
