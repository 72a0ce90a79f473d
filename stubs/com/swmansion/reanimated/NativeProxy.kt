// Stand-in for Reanimated's NativeProxy (an event lambda under an obfuscated name): the members this app calls.
package com.swmansion.reanimated

import com.facebook.react.bridge.JavaOnlyMap

class NativeProxy {
    val events = ArrayList<Pair<Int?, JavaOnlyMap>>()

    companion object {
        /** Queues the event for the view tag. */
        @JvmStatic fun e(proxy: NativeProxy, viewTag: Int?, event: JavaOnlyMap): Any? {
            proxy.events.add(viewTag to event)
            return Unit
        }
    }
}
