// Stand-in for a renamed UI-toolkit runnable: shows a floating text menu on its controller's view.
package runnables

import android.view.ActionMode
import textmenu.FloatingActionModeCallback
import textmenu.FloatingMenu
import textmenu.FloatingMenuController
import textmenu.MenuSession

class ShowMenuRunnable(
    private val controller: FloatingMenuController,
    private val menu: FloatingMenu,
    private val session: MenuSession,
    private val kind: Int,
) : Runnable {
    override fun run() {
        controller.actionMode = controller.view.startActionMode(FloatingActionModeCallback(menu), ActionMode.TYPE_FLOATING)
    }
}
