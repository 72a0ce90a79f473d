// Stand-in for react-native-screens' screen transition events (renamed app.events.TransitionEvent): the members this app calls.
package app.events

import app.uievents.BaseEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * A screen transition event; [action] as AnimationEventListener passes it: 6 and 3 start and end
 * an enter transition, 7 and 4 an exit transition.
 */
class TransitionEvent(surfaceId: Int, viewTag: Int, @JvmField val action: Int) : BaseEvent(surfaceId, viewTag) {
    override fun getEventName(): String =
        when (action) {
            6 -> "topWillAppear"
            3 -> "topAppear"
            7 -> "topWillDisappear"
            4 -> "topDisappear"
            else -> "topTransition"
        }

    override fun getEventData(): WritableMap = Arguments.createMap()

    override fun canCoalesce(): Boolean = false
}
