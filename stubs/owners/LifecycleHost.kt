// Stand-in for a renamed library type (owners.LifecycleHost): the members TaskDispatcher kind 7 calls.
package owners

class LifecycleHost {
    val lifecycle = ObserverRegistry()
}

/** Observers added with a(). */
class ObserverRegistry {
    val observers = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun a(observer: Any) {
        observers.add(observer)
    }
}
