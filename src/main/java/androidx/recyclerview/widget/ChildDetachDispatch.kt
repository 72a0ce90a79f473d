package androidx.recyclerview.widget

import android.view.View

/**
 * RecyclerView's package-private dispatchChildDetached (the hook, the adapter's
 * onViewDetachedFromWindow and the child attach-state listeners), reached from WrapperAdapter's
 * child removal as RecyclerView's own child helper reaches it.
 */
fun RecyclerView.notifyChildDetached(child: View) = dispatchChildDetached(child)
