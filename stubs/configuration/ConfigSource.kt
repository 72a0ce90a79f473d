// Stand-in for a renamed server-library configuration: the members this app calls.
package configuration

interface ConfigSource {
    /** The entry at [path], or null. */
    fun lookup(path: String): Entry?

    interface Entry {
        /** The map the value sits in. */
        val values: Any?

        /** The key of the value in [values]. */
        val path: Any?
    }
}
