// Stand-in for Compose UI's PointerInputEventHandler (Compose is not in this build): the members this app calls.
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    /** Handles the pointer input of [this] node. */
    suspend operator fun pointer.ItemView.invoke()
}
