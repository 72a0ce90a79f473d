// Stand-in for react-native-screens' screen host view (renamed package hosts): the members this app calls.
package hosts

import android.content.Context
import android.view.View

/** Sends events of view [viewId] through [dispatcher] (an EventDispatcher) in [reactContext]. */
class ScreenEventEmitter(
    @JvmField val reactContext: Any?,
    @JvmField val viewId: Int,
    @JvmField val dispatcher: Any?,
)

open class ScreenHostView(context: Context) : View(context) {
    @JvmField
    var eventEmitter: ScreenEventEmitter? = null

    /** The host's event emitter; throws while it has none. */
    fun `getEventEmitter$react_native_screens_release`(): ScreenEventEmitter =
        eventEmitter ?: throw IllegalStateException("The event emitter is not set")
}
