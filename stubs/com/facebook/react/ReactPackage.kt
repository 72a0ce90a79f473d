// Stand-in for React Native's ReactPackage: the members this app calls.
package com.facebook.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

interface ReactPackage {
    /** The module this package serves under [name], or null if it serves none by that name. */
    fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule?

    fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>>
}
