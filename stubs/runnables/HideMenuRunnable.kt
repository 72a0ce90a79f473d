// Stand-in for a renamed UI-toolkit runnable: hides its controller's floating text menu.
package runnables

import textmenu.FloatingMenuController

class HideMenuRunnable(private val kind: Int, private val controller: FloatingMenuController) : Runnable {
    override fun run() {
        controller.actionMode?.finish()
    }
}
