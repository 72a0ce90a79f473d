// Stand-in for React Native's NativeAnimatedModule: the members this app calls.
package com.facebook.react.animated

import com.facebook.react.bridge.ReadableArrayBuilder

class NativeAnimatedModule {
    companion object {
        /** Adds each view tag in [tags] to [array]. */
        @JvmStatic fun fillTagArray(tags: HashSet<*>, array: ReadableArrayBuilder): Any? {
            for (tag in tags) {
                array.pushInt((tag as Number).toInt())
            }
            return Unit
        }
    }
}
