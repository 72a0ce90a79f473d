// Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper (obfuscated Ya.b_2): the members this app calls.
package Ya

import android.view.ActionMode

abstract class b_2(
    /** The framework callback. */
    @JvmField val l: Any,
    /** The context. */
    @JvmField val m: Any,
) {
    /** Wrapped menus by support menu. */
    @JvmField val o: Any = r.T_2<Any?, Any?>()

    /** getActionModeWrapper. */
    abstract fun j(mode: dc.f0_2?): ActionMode
}
