// Stand-in for a renamed name of a coroutine Job.
package concurrency

typealias TaskHandle = kotlinx.coroutines.Job
