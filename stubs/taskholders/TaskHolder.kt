// Stand-in for a renamed library internal (a holder of a cancellable task): the members this app calls.
package taskholders

class TaskHolder(var task: HeldTask?)

interface HeldTask {
    val state: Int

    fun cancel(mayInterrupt: Boolean)

    fun reset()
}
