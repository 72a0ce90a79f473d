// Stand-in for React Native's HeadlessJsTaskContext.getInstance (R8-renamed B_2.s): the members this app calls.
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactContext
import headless.RequestQueue

object B_2 {
    /** The context's task queue, created on first request. */
    @JvmStatic
    fun s(context: ReactContext): RequestQueue =
        synchronized(RequestQueue.instances) {
            RequestQueue.instances.getOrPut(context) { RequestQueue() }
        }
}
