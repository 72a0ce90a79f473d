// Stand-in for a renamed name of a coroutine Job implementation.
package concurrency

typealias TaskHandleImpl = kotlinx.coroutines.CompletableJob
