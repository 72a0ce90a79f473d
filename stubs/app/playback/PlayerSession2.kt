// Stand-in for a renamed UI-toolkit node (a scroll/drag node that owns a controller): the members this app calls.
package app.playback

import kotlinx.coroutines.CoroutineScope

interface PlayerSession2 {
    val controller: SessionController

    /** The node's coroutine scope, live while the node is attached. */
    fun nodeScope(): CoroutineScope
}
