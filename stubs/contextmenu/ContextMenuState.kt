// Stand-in for a renamed UI-toolkit context-menu state: the request being shown.
package contextmenu

import kotlinx.coroutines.flow.MutableStateFlow

interface ContextMenuState {
    val activeRequest: MutableStateFlow<ContextMenuRequest?>
}
