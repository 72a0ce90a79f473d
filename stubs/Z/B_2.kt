// Stand-in for a renamed server-library configuration: the members this app calls.
package Z

interface B_2 {
    /** The entry at [path], or null. */
    fun U0(path: String): Entry?

    interface Entry {
        /** The map the value sits in. */
        val m: Any?

        /** The key of the value. */
        val n: Any?
    }
}
