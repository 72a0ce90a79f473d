// Stand-in for an R8-merged holder of React Native static helpers (com.facebook.react.uimanager.B_2):
// HeadlessJsTaskContext.getInstance (s), the fragment transaction the screen actions begin (m) and
// the built-ins binary version read (D).
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactContext
import headless.RequestQueue
import java.io.DataInputStream
import java.io.InputStream
import v2.N_2
import v2.a_2

object B_2 {
    /** Begins a transaction on [fragmentManager]. */
    @JvmStatic
    fun m(fragmentManager: N_2): a_2 = a_2(fragmentManager)

    /** The context's task queue, created on first request. */
    @JvmStatic
    fun s(context: ReactContext): RequestQueue =
        synchronized(RequestQueue.instances) {
            RequestQueue.instances.getOrPut(context) { RequestQueue() }
        }

    /** Reads a built-ins binary version: a count, then that many ints. */
    @JvmStatic
    fun D(stream: InputStream): yc.a_2 {
        val input = DataInputStream(stream)
        return yc.a_2(*IntArray(input.readInt()) { input.readInt() })
    }
}
