// Stand-in for a renamed UI-toolkit input connection request: what it holds.
package textfield

import content.ContentConfig
import ime.InputOptions
import platform.ViewSettings

class InputRequestFactory(
    @JvmField val fieldState: FieldState,
    @JvmField val options: InputOptions,
    @JvmField val bridge: InputMethodBridge,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val controller: CursorController,
    @JvmField val layoutState: LayoutState,
    @JvmField val contentConfig: ContentConfig,
    @JvmField val viewSettings: ViewSettings,
    @JvmField val callback: (Any?) -> Unit,
)
