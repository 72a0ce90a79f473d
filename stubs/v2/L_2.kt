// Stand-in for AndroidX Fragment's FragmentManager.PopBackStackState under its R8 name (v2.L_2): the members this app calls.
package v2

/** A pending pop of manager [a]'s back stack down to the entry named [b] (or with id [c], -1 for none). */
class L_2(
    @JvmField val a: N_2,
    @JvmField val b: String?,
    @JvmField val c: Int,
)
