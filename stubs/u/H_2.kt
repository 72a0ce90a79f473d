// Stand-in for a renamed UI-toolkit transition state (obfuscated u.H_2): its entries (a) and a running flag (b).
package u

class H_2(@JvmField val b: l0.j0_2<Any?>) {
    @JvmField
    val a: Entries = Entries()

    /** The entries. */
    class Entries {
        @JvmField
        val items: MutableList<F_2> = ArrayList()

        /** add. */
        fun c(entry: F_2) {
            items.add(entry)
        }
    }
}
