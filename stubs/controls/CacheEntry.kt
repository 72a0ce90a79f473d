// Stand-in for a renamed UI-toolkit internal (a slider drag coroutine body, built with its captures).
package controls

import app.screens.SliderState
import geometry.Point
import kotlinx.coroutines.CoroutineScope

/** The drag handler launched for [state] at [down]; its body is the toolkit's, not the app's. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CacheEntry(state: SliderState, down: Point, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {}
