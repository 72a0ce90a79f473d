// Stand-in for AndroidX's ProcessLifecycleOwner under its R8 name: the members this app calls.
package androidx.lifecycle

class F_2 : LifecycleOwner {
    // Started and resumed activity counts.
    @JvmField var l: Int = 0
    @JvmField var m: Int = 0
    // Whether ON_PAUSE and ON_STOP were dispatched.
    @JvmField var n: Boolean = true
    @JvmField var o: Boolean = true
    @JvmField val q: Dispatch = Dispatch(this)

    override val lifecycle: Lifecycle
        get() = q.registry

    class Dispatch(owner: LifecycleOwner) {
        val registry = LifecycleRegistry(owner)

        fun e(event: Lifecycle.Event) {
            registry.handleLifecycleEvent(event)
        }

        /** addObserver. */
        fun a(observer: LifecycleObserver) {
            registry.addObserver(observer)
        }
    }

    companion object {
        /** The process-wide instance (ProcessLifecycleOwner.get()). */
        @JvmField
        val s: F_2 = F_2()
    }
}
