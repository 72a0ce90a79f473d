// Stand-in for AndroidX Fragment's BackStackRecord (its R8 name is not in the code; a_2 chosen here): the members this app calls.
package v2

import androidx.fragment.app.Fragment

/** A fragment transaction of manager [r]; committing runs its operations on the manager at once. */
class a_2(@JvmField val r: N_2) {
    /** Whether this transaction may go on the back stack. */
    @JvmField
    var h: Boolean = true

    /** Whether this transaction goes on the back stack. */
    @JvmField
    var g: Boolean = false

    /** Back stack entry name. */
    @JvmField
    var i: String? = null

    val ops: MutableList<V_2> = ArrayList()

    private var committed = false

    /** Runnables run once this transaction has been committed and executed. */
    val commitRunnables: MutableList<Runnable> = ArrayList()

    /**
     * With [allowAddToBackStack] false, this transaction may no longer go on the back stack
     * (throws if it already asked to); then [runnable], if any, is queued to run after commit.
     */
    fun k(allowAddToBackStack: Boolean, runnable: Runnable?) {
        if (!allowAddToBackStack) {
            check(!g) { "This transaction is already being added to the back stack" }
            h = false
        }
        if (runnable != null) commitRunnables.add(runnable)
    }

    /** Adds an operation. */
    fun b(op: V_2) {
        ops.add(op)
    }

    /** Adds [fragment] (with [tag]) into container [containerViewId] with command [opcmd]. */
    fun h(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int) {
        ops.add(V_2(opcmd, fragment))
    }

    /** Commits: runs the operations on the manager. A transaction commits once. */
    fun e(allowStateLoss: Boolean, now: Boolean): Int {
        check(!committed) { "commit already called" }
        committed = true
        r.execute(this)
        for (runnable in commitRunnables) runnable.run()
        return if (g) r.backStack.size - 1 else -1
    }
}
