// Joins the short name nd.d_2 (kotlinx.coroutines' ContextScope) to CoroutineScope.
package nd

typealias d_2 = kotlinx.coroutines.CoroutineScope
