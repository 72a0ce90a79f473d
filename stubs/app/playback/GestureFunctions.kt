// Stand-in for renamed UI-toolkit top-level gesture functions (awaitGestures, detectTaps). Not available in this build.
package app.playback

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitGestures(
    scope: ui.PointerScope,
    onGesture: (Any?) -> Unit,
    config: gesture.GestureConfig,
    state: gesture.GestureState,
): Nothing = throw UnsupportedOperationException("UI toolkit gestures are not part of this build")

suspend fun CoroutineScope.detectTaps(
    scope: input.InputScope,
    onPress: () -> Any?,
    onTap: () -> Any?,
    inBounds: () -> Boolean,
): Unit = throw UnsupportedOperationException("UI toolkit gestures are not part of this build")
