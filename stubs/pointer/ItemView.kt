// Stand-in for a renamed UI-toolkit pointer input node: the members this app reads.
package pointer

import androidx.compose.ui.input.pointer.PointerInputEventHandler

interface ItemView {
    val pointerInputHandler: PointerInputEventHandler
}
