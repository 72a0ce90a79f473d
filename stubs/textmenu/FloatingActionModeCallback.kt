// Stand-in for a renamed UI-toolkit action-mode callback for a floating text menu: ends the menu's session when the mode closes.
package textmenu

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class FloatingActionModeCallback(private val menu: FloatingMenu) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        menu.session.completion.complete(Unit)
    }
}
