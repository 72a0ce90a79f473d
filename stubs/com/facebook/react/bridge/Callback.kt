// Stand-in for React Native's Callback: the members this app calls.
package com.facebook.react.bridge

fun interface Callback {
    fun invoke(vararg args: Any?)
}
