// Stand-in for React Native's ReactMarker: the members this app calls.
package com.facebook.react.bridge

import java.util.concurrent.CopyOnWriteArrayList

/** Performance markers, handed to every registered listener. */
object ReactMarker {
    fun interface MarkerListener {
        fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int)
    }

    private val listeners = CopyOnWriteArrayList<MarkerListener>()

    @JvmStatic
    fun addListener(listener: MarkerListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun logMarker(name: ReactMarkerConstants) {
        logMarker(name, 0)
    }

    @JvmStatic
    fun logMarker(name: ReactMarkerConstants, instanceKey: Int) {
        for (listener in listeners) {
            listener.logMarker(name, null, instanceKey)
        }
    }
}
