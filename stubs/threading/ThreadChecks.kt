// Stand-in for the Cast SDK's main-thread precondition checks: the members this app calls.
package threading

import android.os.Looper

object ThreadChecks {
    /** Throws IllegalStateException when called off the main thread. */
    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called from the main thread." }
    }

    /** Same check as [checkMainThread]. */
    @JvmStatic
    fun requireMainThread() = checkMainThread()
}
