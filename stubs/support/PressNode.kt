// Stand-in for a renamed UI-toolkit press node: the members this app calls.
package support

import kotlinx.coroutines.Job

interface PressNode {
    var pendingPress: Job?
}
