package app.cast

import kotlinx.coroutines.flow.StateFlow

/**
 * How a ChromecastSession serves its subscribers: [apply] runs a subscriber's update when it is
 * still subscribed, [onError] reports a failed stream, [teardown] unsubscribes, [isLive] tells
 * whether a subscriber may still get values and [resolveFlow] names the session flow behind a slot.
 */
class ChromecastDispatcherHandler(
    val apply: (subscriber: Any, slotName: String?, done: () -> Unit) -> Unit,
    val onError: (Throwable?) -> Unit,
    val teardown: (subscriber: Any) -> Unit,
    val isLive: (subscriber: Any) -> Boolean,
    val resolveFlow: (subscriber: Any, slotName: String) -> StateFlow<*>,
)
