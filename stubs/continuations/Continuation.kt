// Joins the renamed name continuations.Continuation to Kotlin's Continuation (for Kotlin callers).
package continuations

typealias Continuation = kotlin.coroutines.Continuation<Any?>
