// Stand-in for the activity library's back-press dispatcher (renamed activity.BackDispatcher): the members ViewInteropLambda calls.
package activity

import androidx.lifecycle.LifecycleOwner
import backhandler.BackCallback
import backhandler.BackEventCallback

/** Keeps the back callbacks added for each lifecycle owner, newest last. */
class BackDispatcher {
    val callbacks = ArrayList<Pair<LifecycleOwner, Any>>()

    fun addCallback(owner: LifecycleOwner, callback: BackCallback) {
        callbacks.add(owner to callback)
    }

    fun addCallback(owner: LifecycleOwner, callback: BackEventCallback) {
        callbacks.add(owner to callback)
    }
}
