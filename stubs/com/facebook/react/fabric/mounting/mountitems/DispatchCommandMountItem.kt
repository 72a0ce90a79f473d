// Stand-in for React Native's DispatchCommandMountItem: the members this app calls.
package com.facebook.react.fabric.mounting.mountitems

fun interface DispatchCommandMountItem {
    fun execute()
}
