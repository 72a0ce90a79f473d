// Stand-in for a React Native writable array: the members this app calls.
package com.facebook.react.bridge

class ReadableArrayBuilder {
    val values = ArrayList<Any?>()

    fun pushInt(value: Int) {
        values.add(value)
    }
}
