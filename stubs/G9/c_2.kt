// Stand-in for a renamed library state: the members this app reads.
package G9

interface c_2 {
    /** The state word (an AtomicInteger). */
    val c: Any?
}
