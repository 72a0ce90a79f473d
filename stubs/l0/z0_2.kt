// Stand-in for the UI toolkit's Recomposer (l0.z0_2): u is its state flow.
package l0

interface z0_2 {
    val u: ld.e_2
}
