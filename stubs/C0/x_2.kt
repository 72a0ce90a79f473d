// Stand-in for an R8-merged UI-toolkit lambda (C0.x_2) run when a text-input session is cancelled: kind 9 clears the observer slot of its owner.
package C0

class x_2(@JvmField val scope: Any?, @JvmField val owner: Any?, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 9) {
            (owner as d1.J_2).m.b.set(null)
        }
    }
}
