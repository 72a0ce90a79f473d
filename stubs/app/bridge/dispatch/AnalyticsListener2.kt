// Stand-in for react-native-screens' screen view (renamed app.bridge.dispatch.AnalyticsListener2): the members this app calls.
package app.bridge.dispatch

/** Appearance events of a screen. */
enum class AppearanceEvent {
    WILL_APPEAR,
    DID_APPEAR,
    WILL_DISAPPEAR,
    DID_DISAPPEAR,
}

interface AnalyticsListener2 {
    /** Sends [event] for [screen]. */
    fun dispatchEvent(event: AppearanceEvent, screen: AnalyticsListener2)

    /** Reports transition progress (0 to 1), closing or not. */
    fun dispatchProgress(closing: Boolean, progress: Float)
}
