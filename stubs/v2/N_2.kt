// Stand-in for AndroidX Fragment's FragmentManager under its R8 name (v2.N_2): the members this app's screen actions use.
package v2

import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/**
 * Keeps the fragments added through committed transactions, the back stack of named
 * transactions and the primary navigation fragment.
 */
open class N_2 {
    val fragments: MutableList<Fragment> = ArrayList()

    val backStack: MutableList<a_2> = ArrayList()

    var primaryNavigationFragment: Fragment? = null

    /** Runs the operations of [transaction] now, and keeps it on the back stack if it asked to be. */
    fun execute(transaction: a_2) {
        for (op in transaction.ops) {
            val fragment = op.b ?: continue
            when (op.a) {
                V_2.OP_ADD -> {
                    if (fragment !in fragments) fragments.add(fragment)
                    synchronized(attached) { attached[fragment] = this }
                }
                V_2.OP_SET_PRIMARY_NAV -> primaryNavigationFragment = fragment
            }
        }
        if (transaction.g) backStack.add(transaction)
    }

    /**
     * Runs a pop of the back stack: the entries above the one named [L_2.b] (or with index
     * [L_2.c]) are removed; with neither given, the top entry is. Nothing happens when no entry
     * matches.
     */
    fun x(action: L_2, allowStateLoss: Boolean) {
        val target =
            when {
                action.b != null -> backStack.indexOfLast { it.i == action.b }
                action.c >= 0 -> action.c.coerceAtMost(backStack.size - 1)
                else -> backStack.size - 2
            }
        if (target < -1 || (target == -1 && (action.b != null || action.c >= 0))) return
        while (backStack.size > target + 1) {
            val popped = backStack.removeAt(backStack.size - 1)
            for (op in popped.ops.asReversed()) {
                val fragment = op.b ?: continue
                when (op.a) {
                    V_2.OP_ADD -> {
                        fragments.remove(fragment)
                        synchronized(attached) { attached.remove(fragment) }
                        if (primaryNavigationFragment === fragment) primaryNavigationFragment = null
                    }
                    V_2.OP_SET_PRIMARY_NAV -> if (primaryNavigationFragment === fragment) primaryNavigationFragment = null
                }
            }
        }
    }

    companion object {
        private val attached = WeakHashMap<Fragment, N_2>()

        /** The manager [fragment] was added to, or null. */
        @JvmStatic
        fun managerOf(fragment: Fragment): N_2? = synchronized(attached) { attached[fragment] }
    }
}
