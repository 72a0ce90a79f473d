// Stand-in for React Native's EventDispatcher: the members this app calls.
package com.facebook.react.uimanager.events

interface EventDispatcher {
    fun dispatchEvent(event: Any?)

    /** dispatchEvent under its obfuscated name. */
    fun c(event: Any?) = dispatchEvent(event)
}
