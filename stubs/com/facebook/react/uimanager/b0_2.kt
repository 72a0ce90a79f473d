// Stand-in for React Native's ViewManagersPropertyCache (obfuscated b0_2): the members this app calls.
package com.facebook.react.uimanager

import android.view.View

object b0_2 {
    private val cache = HashMap<Class<*>, a0_2>()

    /**
     * The setters of a view manager class: each public two-argument set<Prop>(view, value) method
     * under the prop name with its first letter lower-cased.
     */
    @JvmStatic fun c(type: Class<*>): a0_2 = synchronized(cache) {
        cache.getOrPut(type) {
            val setters = HashMap<String, m0_2>()
            for (method in type.methods) {
                val params = method.parameterTypes
                if (method.name.length > 3 && method.name.startsWith("set") && params.size == 2 &&
                    View::class.java.isAssignableFrom(params[0])
                ) {
                    val prop = method.name.substring(3).replaceFirstChar { it.lowercaseChar() }
                    setters[prop] = m0_2(prop, method, null)
                }
            }
            a0_2(setters)
        }
    }
}
