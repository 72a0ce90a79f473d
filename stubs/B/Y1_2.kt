// Stand-in for a renamed UI-toolkit scroll animation: the members this app sets.
package B

class Y1_2 {
    /** The distance still to scroll. */
    @JvmField
    var e: Float = 0f
}
