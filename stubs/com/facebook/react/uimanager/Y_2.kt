// Stand-in for React Native's ViewManagerDelegate (obfuscated Y_2): the members this app implements.
package com.facebook.react.uimanager

import android.view.View
import com.facebook.react.bridge.ReadableArray

interface Y_2 {
    /** Sets a prop on the view. */
    fun O(view: View, propName: String, o: Any?)

    /** Receives a command for the view. */
    fun Z(view: View, commandName: String, args: ReadableArray)
}
