// Stand-in for Play services' main-thread precondition (renamed castframework.ThreadChecks).
package castframework

import android.os.Looper

object ThreadChecks {
    @JvmStatic fun requireMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called from the main thread." }
    }
}
