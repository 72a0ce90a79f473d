// Stand-in for a renamed server-library application host: the members this app reads.
package hosting

interface ApplicationHost {
    val environment: Environment

    /** The modules to load. */
    val modules: Modules

    interface Environment {
        val config: Any?
    }

    interface Modules {
        val value: Any?
    }
}
