// Stand-in for a renamed UI-toolkit holder of a press waiter: the members this app calls.
package support

import kotlinx.coroutines.CompletableDeferred

interface PressWaiterHolder {
    var waiter: CompletableDeferred<Unit>?
}
