// Stand-in for an R8-merged holder of library statics (renamed package common.CoroutineContextUtils): the members this app calls.
package common

import android.view.View
import java.lang.ref.WeakReference

object CoroutineContextUtils {
    /** The text field that last asked for focus to be given back later, if any. */
    @JvmField
    @Volatile
    var focusedView: WeakReference<View>? = null

    /** Rounds half up to the nearest Int. */
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
