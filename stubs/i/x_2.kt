// Stand-in for AppCompat's AppCompatDelegateImpl (obfuscated i.x_2): the members this app calls.
package i

import android.view.View
import android.view.Window

abstract class x_2(
    /** The window. */
    @JvmField val w: Window,
    /** The content view. */
    @JvmField val M: View,
) {
    /** The action mode popup, or null. */
    @JvmField var H: Any? = null

    /** The runnable that shows the popup. */
    @JvmField var I: Runnable? = null

    /** The action mode view, or null. */
    @JvmField var G: View? = null

    /** The fade animator, or null. */
    @JvmField var J: androidx.core.view.S_2? = null

    /** The action mode, or null. */
    @JvmField var F: Any? = null

    /** Refreshes the window decor after the mode ends. */
    abstract fun J()
}
