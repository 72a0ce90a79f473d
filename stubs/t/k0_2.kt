// Stand-in for a renamed UI-toolkit fling behaviour: the members this app reads.
package t

interface k0_2 {
    /** The decay animation spec. */
    val A: Any?
}
