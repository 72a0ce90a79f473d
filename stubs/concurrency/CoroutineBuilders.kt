// Stand-in for a renamed name of a coroutine scope.
package concurrency

typealias CoroutineBuilders = kotlinx.coroutines.CoroutineScope
