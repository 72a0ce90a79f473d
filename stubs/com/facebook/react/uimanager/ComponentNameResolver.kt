// Stand-in for React Native's ComponentNameResolver: the members this app calls.
package com.facebook.react.uimanager

/** Gives the names of the native components a React instance can create. */
interface ComponentNameResolver {
    val componentNames: Array<String>
}
