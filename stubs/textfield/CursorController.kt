// Stand-in for a renamed UI-toolkit cursor controller: what it holds.
package textfield

import kotlinx.coroutines.CoroutineScope

class CursorController(
    @JvmField val fieldState: FieldState,
    @JvmField val layoutState: LayoutState,
    @JvmField val bridge: InputMethodBridge,
    @JvmField val scope: CoroutineScope,
)
