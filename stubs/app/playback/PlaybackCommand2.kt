// Stand-in for a renamed UI-toolkit command (scroll by a packed 2-D offset) handed to a controller's runAction.
package app.playback

import kotlin.coroutines.Continuation

class PlaybackCommand2(@JvmField val offset: Long, @JvmField val completion: Continuation<Any?>?)
