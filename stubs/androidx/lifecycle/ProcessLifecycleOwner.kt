// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process is not served): the members this app calls.
package androidx.lifecycle

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    companion object {
        private val instance = ProcessLifecycleOwner()

        /** The one lifecycle owner of the whole process. */
        @JvmStatic
        fun get(): LifecycleOwner = instance
    }
}
