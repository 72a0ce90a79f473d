// Stand-in for AndroidX's Lifecycle under its R8 name (androidx.lifecycle.q_2): a lifecycle whose a() adds an observer.
package androidx.lifecycle

class q_2(@JvmField val lifecycle: Lifecycle) {
    /** addObserver. */
    fun a(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }
}
