package app.screens.stack

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import stackhost.ScreenAttachOperation
import stackhost.ScreenDetachOperation

/**
 * Observable property of a [StackScreen].
 * Mode 0 tracks the prevent-native-dismiss flag (initially false) and notifies
 * the screen's observer on change; mode 1 tracks the [ScreenMode] (initially
 * [ScreenMode.DETACHED]) and queues an operation on the stack host on change.
 */
internal class ScreenPropertyObserver(
    private val screen: StackScreen,
    private val mode: Int,
) : ObservableProperty<Any>(if (mode == 1) ScreenMode.DETACHED else false) {
    /**
     * A set with an equal value produces no notification and queues nothing.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Any,
        newValue: Any,
    ) {
        when (mode) {
            0 -> {
                newValue as Boolean
                if (oldValue as Boolean != newValue) {
                    screen.preventNativeDismissChangeObserver?.onPreventNativeDismissChanged()
                }
            }
            else -> {
                newValue as ScreenMode
                if (oldValue as ScreenMode != newValue) {
                    with(screen) {
                        // If the stack host is gone, nothing is queued.
                        val stack = stackHost.get() ?: return@with
                        val operations = stack.operationQueue
                        // The operation is chosen from the screen's activityMode and added to the
                        // host's pending detach or attach list.
                        when (activityMode) {
                            ScreenMode.DETACHED -> operations.detachOperations.add(ScreenDetachOperation(this))
                            ScreenMode.ATTACHED -> operations.attachOperations.add(ScreenAttachOperation(this))
                        }
                    }
                }
            }
        }
    }
}
