// Stand-in for the UI toolkit's text field input internals (renamed textfield.*): the members InputSessionCoroutine uses.
package textfield

import content.ContentConfig
import ime.InputOptions
import kotlinx.coroutines.CoroutineScope
import platform.ViewSettings

interface InputMethodBridge

interface LayoutState

interface FieldState {
    /** Forwards the field's text and selection changes to [bridge] until cancelled. */
    suspend fun collectChanges(bridge: InputMethodBridge)
}

class CursorController(
    val fieldState: FieldState,
    val layoutState: LayoutState,
    val bridge: InputMethodBridge,
    val scope: CoroutineScope,
)

class InputRequestFactory(
    val fieldState: FieldState,
    val options: InputOptions,
    val bridge: InputMethodBridge,
    val onAction: (Any?) -> Unit,
    val controller: CursorController,
    val layoutState: LayoutState,
    val contentConfig: ContentConfig,
    val viewSettings: ViewSettings,
    val callback: (Any?) -> Unit,
)
