// Stand-in for the UI toolkit's AndroidViewHolder (renamed viewinterop.SplashView): the members this app calls.
package viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** A view group hosting one Android [view] inside the UI toolkit's layout. */
open class SplashView(context: Context, val view: View) : ViewGroup(context) {
    /** Passes fling velocities of the hosted view to the enclosing nested-scroll parent. */
    val dispatcher = NestedScrollDispatcher()

    /** True only while the holder draws the hosted view. */
    var isDrawing = false

    /** The owner's observer of the state reads made by the update block. */
    val ownerSnapshotObserver = OwnerSnapshotObserver()

    init {
        addView(view)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        view.layout(0, 0, r - l, b - t)
    }

    companion object {
        @JvmStatic
        fun snapshotObserver(holder: SplashView): OwnerSnapshotObserver = holder.ownerSnapshotObserver
    }
}

/** Hands fling velocities to a parent connection; with none set, nothing is consumed. */
class NestedScrollDispatcher {
    /** The parent's handlers: pre-fling takes the available velocity, post-fling the consumed and available ones. */
    var onPreFling: (suspend (Long) -> Long)? = null
    var onPostFling: (suspend (Long, Long) -> Long)? = null

    suspend fun dispatchPreFling(available: Long): Long = onPreFling?.invoke(available) ?: 0L

    suspend fun dispatchPostFling(consumed: Long, available: Long): Long = onPostFling?.invoke(consumed, available) ?: 0L
}

class OwnerSnapshotObserver {
    val observer = SnapshotStateObserver()
}

/** Runs blocks whose state reads would re-run them; without the toolkit's snapshots it only runs them. */
class SnapshotStateObserver {
    fun <T : Any> observeReads(scope: T, onValueChangedForScope: (T) -> Unit, block: () -> Unit) {
        block()
    }
}
