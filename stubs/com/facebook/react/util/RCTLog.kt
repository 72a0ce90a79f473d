// Stand-in for React Native's RCTLog JS module: the members this app calls.
package com.facebook.react.util

interface RCTLog {
    fun logIfNoNativeHook(level: String, message: String)
}
