// Stand-in for a renamed UI-toolkit internal (a slider node with its coroutine scope): the members this app calls.
package app.screens

import kotlinx.coroutines.CoroutineScope

class SliderState(private val scope: CoroutineScope) {
    fun coroutineScope(): CoroutineScope = scope

    fun nodeScope(): CoroutineScope = scope
}
