// Joins the short name coroutine.CoroutineScopeType to kotlinx.coroutines' CoroutineScope (no stand-in body).
package coroutine

typealias CoroutineScopeType = kotlinx.coroutines.CoroutineScope
