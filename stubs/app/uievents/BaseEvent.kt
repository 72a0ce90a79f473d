// Stand-in for React Native's uimanager Event base class (renamed package): the members this app calls.
package app.uievents

import com.facebook.react.bridge.WritableMap

/** A UI event addressed to one view of one surface. */
abstract class BaseEvent(
    @JvmField val surfaceId: Int,
    @JvmField val viewTag: Int,
) {
    abstract fun getEventName(): String

    abstract fun getEventData(): WritableMap

    /** Events with the same name, view and key may be merged; 0 unless overridden. */
    open fun getCoalescingKey(): Short = 0

    open fun canCoalesce(): Boolean = true
}
