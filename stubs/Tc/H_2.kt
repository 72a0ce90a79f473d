// Stand-in for kotlin-reflect's type attributes (Tc.H_2): n is the empty set.
package Tc

class H_2 private constructor() {
    companion object {
        @JvmField
        val n: H_2 = H_2()
    }
}
