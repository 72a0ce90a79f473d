// Stand-in for React Native's WritableMap: the members this app calls.
package com.facebook.react.bridge

class WritableMap {
    val values = LinkedHashMap<String, Any?>()

    fun putString(key: String, value: String?) {
        values[key] = value
    }
}
