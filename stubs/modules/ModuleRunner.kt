// Stand-in for a renamed server-library module runner: the members this app calls.
package modules

interface ModuleRunner {
    suspend fun run(app: ServerApp, classLoader: ClassLoader, modules: List<*>)
}
