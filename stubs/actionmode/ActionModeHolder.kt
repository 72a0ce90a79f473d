// Stand-in for a renamed UI-toolkit internal (the view that owns a floating action mode): the members this app calls.
package actionmode

import android.view.ActionMode
import android.view.View

class ActionModeHolder(val view: View) {
    var actionMode: ActionMode? = null
}
