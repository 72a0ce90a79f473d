// Stand-in for a renamed UI-toolkit internal (a slider press handler coroutine body, built with its captures).
package app.material

import app.geometry.PointerOffset
import app.screens.SliderState
import kotlinx.coroutines.CoroutineScope

/** The press handler launched for [state] at [offset]; its body is the toolkit's, not the app's. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PressHandlerTask(
    state: SliderState,
    offset: PointerOffset,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {}
