// Stand-in for a renamed UI-toolkit internal (the task that delivers observer notifications): holds what it is built with.
package app.callbacks

class ObserverTask(val kind: Int, val observer: ChangeObserver) : () -> Unit {
    /** The notification delivery is the toolkit's; nothing in the app depends on it. */
    override fun invoke() {}
}
