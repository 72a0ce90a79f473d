// Stand-in for a renamed UI-toolkit internal (a floating action mode's callback): the members this app calls.
package actionmode

import android.view.ActionMode

/**
 * The source of the action mode's menu and clicks.
 */
interface ActionModeCallbackSource : ActionMode.Callback

class ActionModeCallback(val source: ActionModeCallbackSource) : ActionMode.Callback by source

fun interface ActionModeCloser {
    fun close()
}
