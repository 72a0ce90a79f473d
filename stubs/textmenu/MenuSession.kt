// Stand-in for a renamed UI-toolkit text-toolbar session: completes when the menu is closed.
package textmenu

import kotlinx.coroutines.CompletableDeferred

class MenuSession {
    @JvmField
    val completion: CompletableDeferred<Unit> = CompletableDeferred()
}
