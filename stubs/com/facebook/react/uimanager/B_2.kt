// Stand-in for an R8-merged holder of React Native static helpers (com.facebook.react.uimanager.B_2):
// HeadlessJsTaskContext.getInstance (s) and the fragment transaction the screen actions begin (m).
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactContext
import headless.RequestQueue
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
}
