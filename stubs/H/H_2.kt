// Stand-in for a renamed UI-toolkit frame holder: the members this app reads.
package H

interface H_2 {
    val e: Frame

    interface Frame {
        val f: l0.y_2
    }
}
