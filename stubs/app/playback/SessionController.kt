// Stand-in for a renamed UI-toolkit scroll/drag controller: the members this app calls.
package app.playback

import kotlin.coroutines.Continuation
import w.e0_2

interface SessionController {
    /** Runs [command] with the given mutation priority; COROUTINE_SUSPENDED or the result. */
    fun runAction(priority: e0_2, command: PlaybackCommand2, completion: Continuation<Any?>): Any?

    /** Moves to [position]; [animated] picks the animated path. COROUTINE_SUSPENDED or the result. */
    fun seekTo(position: Long, animated: Boolean, completion: Continuation<Any?>): Any?
}
