// Stand-in for a renamed server-library holder of module runners: the members this app reads.
package modules

object ModuleRunners {
    @JvmField
    val concurrentRunner: ModuleRunner = Unavailable

    @JvmField
    val sequentialRunner: ModuleRunner = Unavailable

    private object Unavailable : ModuleRunner {
        override suspend fun run(app: ServerApp, classLoader: ClassLoader, modules: List<*>) =
            throw UnsupportedOperationException("server library modules are not part of this build")
    }
}
