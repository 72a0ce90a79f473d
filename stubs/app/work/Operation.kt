// Stand-in for a renamed library internal (a cancellable operation).
package app.work

interface Operation {
    fun cancel()

    fun isComplete(): Boolean
}
