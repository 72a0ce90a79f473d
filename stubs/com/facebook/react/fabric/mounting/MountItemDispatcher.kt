// Stand-in for React Native's MountItemDispatcher: the members this app calls.
package com.facebook.react.fabric.mounting

import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem

class MountItemDispatcher {
    companion object {
        @JvmStatic fun executeCommand(dispatcher: MountItemDispatcher, item: DispatchCommandMountItem): Any? {
            item.execute()
            return Unit
        }
    }
}
