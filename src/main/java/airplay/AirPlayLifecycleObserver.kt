package airplay

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Observer of the process lifecycle registered next to the AirPlay backend. Sessions are owned by
 * the cast manager and keep streaming in the background, so no lifecycle event changes them.
 */
class AirPlayLifecycleObserver : DefaultLifecycleObserver
