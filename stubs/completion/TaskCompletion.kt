// Stand-in for Play services' TaskCompletionSource (renamed): the members this app calls.
package completion

class TaskCompletion<T> {
    var result: T? = null
        private set
    var isComplete: Boolean = false
        private set

    fun setResult(value: T) {
        check(!isComplete) { "Task is already complete" }
        result = value
        isComplete = true
    }
}
