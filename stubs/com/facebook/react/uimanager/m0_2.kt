// Stand-in for React Native's ViewManagersPropertyCache.PropSetter (obfuscated m0_2): the members this app calls.
package com.facebook.react.uimanager

import android.content.Context
import java.lang.reflect.Method

class m0_2(
    /** The prop name. */
    @JvmField val a: String,
    /** The setter method on the view manager. */
    @JvmField val c: Method,
    /** The index passed to indexed setters, or null. */
    @JvmField val d: Int?,
) {
    /** Converts the JS value to the setter's parameter; values pass through unchanged here. */
    fun a(value: Any?, context: Context): Any? = value

    companion object {
        /** Shared argument arrays for (view, value) setters. */
        @JvmField val e: ThreadLocal<Array<Any?>> = ThreadLocal.withInitial { arrayOfNulls<Any?>(2) }

        /** Shared argument arrays for (view, index, value) setters. */
        @JvmField val f: ThreadLocal<Array<Any?>> = ThreadLocal.withInitial { arrayOfNulls<Any?>(3) }
    }
}
