// Stand-in for a renamed UI-toolkit fling target: the members this app reads.
package t

interface i0_2 {
    /** The animation state the fling runs on. */
    val a: Any?
}
