// Stand-in for React Native's ViewManager: callers list view managers and read their name.
package com.facebook.react.uimanager

abstract class ViewManager<T, C> {
    /** The name JS knows the view manager by. */
    open val name: String
        get() = javaClass.simpleName
}
