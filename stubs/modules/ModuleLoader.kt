// Stand-in for a renamed server-library module loader: the members this app reads.
package modules

interface ModuleLoader {
    /** suspend (ServerApp, ClassLoader) -> Unit. */
    val load: Any?
}
