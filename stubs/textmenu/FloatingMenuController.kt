// Stand-in for a renamed UI-toolkit text-toolbar controller (shows a floating action-mode menu on a view): the members this app calls.
package textmenu

import android.view.ActionMode
import android.view.View

interface FloatingMenuController {
    val menuState: MenuState
    val view: View

    /** Lets the host replace the menu before it is shown. */
    val menuTransform: ((FloatingMenu) -> FloatingMenu?)?
    var showRunnable: Runnable?
    var hideRunnable: Runnable?
    var actionMode: ActionMode?

    interface MenuState {
        fun reset()
    }
}
