// Stand-in for the activity library's back-press dispatcher (renamed activity.BackDispatcher): the members ViewInteropLambda and LazyValueSupplier call.
package activity

import androidx.lifecycle.LifecycleOwner
import backhandler.BackCallback
import backhandler.BackEventCallback

/** Keeps the back callbacks added for each lifecycle owner, newest last; a back press goes to the newest enabled one. */
class BackDispatcher {
    val callbacks = ArrayList<Pair<LifecycleOwner, Any>>()

    fun addCallback(owner: LifecycleOwner, callback: BackCallback) {
        callbacks.add(owner to callback)
    }

    fun addCallback(owner: LifecycleOwner, callback: BackEventCallback) {
        callbacks.add(owner to callback)
    }

    /** Dispatches a back press to the activity's back handlers. */
    fun dispatchBack() {
        for ((_, callback) in callbacks.asReversed()) {
            when {
                callback is BackCallback && callback.isEnabled -> return callback.handleOnBackPressed()
                callback is BackEventCallback && callback.isEnabled -> return callback.handleOnBackPressed()
            }
        }
    }
}
