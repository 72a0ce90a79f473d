// Stand-in for react-native-screens' screen lifecycle observer (renamed package): the members this app calls.
package screenlifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import app.screens.stack.ScreenEventEmitter

/** Watches a fragment view's lifecycle for the screen whose events go to [emitter]. */
class ScreenLifecycleObserver(
    lifecycle: Lifecycle,
    val emitter: ScreenEventEmitter,
) : DefaultLifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }
}
