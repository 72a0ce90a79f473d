// Stand-in for an obfuscated name that the decompiled files use for two unrelated library classes:
// AppCompat's SupportActionModeWrapper.CallbackWrapper (l, m, o, j) and a server-library writer
// scope whose channel is m. The callers cast each field to the type they expect.
package Ya

import android.view.ActionMode
import androidx.collection.SimpleArrayMap

abstract class b_2(
    /** The framework callback. */
    @JvmField val l: Any,
    /** The context, or the channel written to. */
    @JvmField val m: Any,
) {
    /** Wrapped menus by support menu. */
    @JvmField val o: Any = SimpleArrayMap<Any?, Any?>()

    /** The channel read from, for the writer scope. */
    @JvmField var n: Any? = null

    /** getActionModeWrapper. */
    abstract fun j(mode: dc.f0_2?): ActionMode
}
