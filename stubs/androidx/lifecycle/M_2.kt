// Stand-in for an R8-renamed AndroidX lifecycle helper (androidx.lifecycle.M_2): the member TaskDispatcher's last branch calls.
package androidx.lifecycle

object M_2 {
    /** The store the owner holds. */
    @JvmStatic
    fun e(owner: X_2): Any = owner.store
}
