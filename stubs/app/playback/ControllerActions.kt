// Stand-in for a renamed UI-toolkit helper (scroll a controller by a packed 2-D offset): the members this app calls.
package app.playback

import kotlin.coroutines.Continuation
import w.e0_2

object ControllerActions {
    /** Scrolls [controller] by [offset] at the default priority. */
    @JvmStatic
    fun applyOffset(controller: SessionController, offset: Long, completion: Continuation<Any?>): Any? =
        controller.runAction(e0_2.Default, PlaybackCommand2(offset, null), completion)
}
