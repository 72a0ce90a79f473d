// Stand-in for the UI toolkit's loaded font family (obfuscated r1.n_2): its typeface holder (f).
package r1

class n_2(@JvmField val f: Holder) {
    /** Holds a typeface (m). */
    class Holder(@JvmField val m: Any?)
}
