// Stand-in for the UI toolkit's Android host view and its registry (renamed package): the members this app calls.
package platform

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Attached host views, in a plain array guarded by this object's monitor. */
class HostList {
    @JvmField
    var items: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var count: Int = 0

    fun add(host: AccessibilityHost) {
        if (count == items.size) items = items.copyOf(count * 2)
        items[count++] = host
    }

    fun remove(host: AccessibilityHost) {
        val index = (0 until count).firstOrNull { items[it] === host } ?: return
        System.arraycopy(items, index + 1, items, index, count - index - 1)
        items[--count] = null
    }
}

/** A host view that draws layout bounds while the developer option is on. */
open class AccessibilityHost(context: Context) : ViewGroup(context) {
    /** Whether layout bounds are being shown, as last read from the system. */
    @JvmField
    var showLayoutBounds: Boolean = PlayerListener.isShowingLayoutBounds()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        synchronized(instances) { instances.add(this) }
    }

    override fun onDetachedFromWindow() {
        synchronized(instances) { instances.remove(this) }
        super.onDetachedFromWindow()
    }

    /** Redraws this view and every view below it. */
    fun invalidateDescendants() {
        invalidateTree(this)
    }

    private fun invalidateTree(view: View) {
        view.invalidate()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) invalidateTree(view.getChildAt(i))
        }
    }

    companion object {
        @JvmField
        val instances = HostList()

        /** The class the layout-bounds property is read through, once looked up. */
        @JvmField
        var propertiesClass: Class<*>? = null
    }
}
