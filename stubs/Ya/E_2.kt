// Stand-in for a renamed server-library application host: the members this app reads.
package Ya

interface E_2 {
    /** The environment. */
    val c: Environment

    interface Environment {
        /** The configuration. */
        val n: Any?
    }
}
