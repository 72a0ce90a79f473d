// Stand-in for a coroutine scope interface of the UI toolkit (renamed package): the members this app calls.
package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface TaskScope : CoroutineScope {
    fun context(): CoroutineContext = coroutineContext
}
