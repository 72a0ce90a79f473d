// Stand-in for AndroidX Fragment's FragmentTransaction.Op under its R8 name (v2.V_2): the members this app calls.
package v2

import androidx.fragment.app.Fragment

/** One transaction operation: command [a] applied to fragment [b]. */
class V_2(
    @JvmField val a: Int,
    @JvmField val b: Fragment?,
) {
    companion object {
        const val OP_ADD = 1
        const val OP_SET_PRIMARY_NAV = 8
    }
}
