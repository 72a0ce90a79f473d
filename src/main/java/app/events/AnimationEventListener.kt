/*
 * Turns a view transition animation's start and end into one enter or exit event each for the
 * React surface. It also reports transition progress 0 and then 1 on the view holder. A three-step
 * state makes each event fire at most once, and only in start-then-end order. On end the listener
 * also detaches itself and clears the host root's pending flag.
 */
package app.events

import android.animation.Animator
import android.view.View
import app.bridge.dispatch.DispatchHost
import app.bridge.dispatch.ReactSurface
import app.transition.ViewHolder
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.EventDispatcher

class AnimationEventListener(
    val host: DispatchHost,
    val viewHolder: ViewHolder,
    val transitionType: CastSessionHolder,
) : Animator.AnimatorListener {

    /**
     * The state only moves forward. END_DISPATCHED is terminal, so repeated callbacks cannot
     * re-send events.
     */
    var dispatchState = DispatchState.INITIALIZED

    fun advanceState() {
        dispatchState = when (dispatchState) {
            DispatchState.INITIALIZED -> DispatchState.START_DISPATCHED
            DispatchState.START_DISPATCHED -> DispatchState.END_DISPATCHED
            DispatchState.END_DISPATCHED -> DispatchState.END_DISPATCHED
        }
    }

    override fun onAnimationStart(animation: Animator) {
        val surface = viewHolder.view as ReactSurface
        if (dispatchState == DispatchState.INITIALIZED) {
            advanceState()
            val dispatcher = surface.reactEventDispatcher
            dispatcher.dispatchForTransition(transitionType, surface, 6, 7)
            // Both opacity flags are true only for exit transitions.
            val opaque = transitionType == CastSessionHolder.EXIT
            viewHolder.dispatchTransitionProgress(0f, opaque, opaque)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val surface = viewHolder.view as ReactSurface
        if (dispatchState == DispatchState.START_DISPATCHED) {
            advanceState()
            // Removing the listener keeps later runs of the same animator from reaching it.
            animation.removeListener(this)
            val dispatcher = surface.reactEventDispatcher
            dispatcher.dispatchForTransition(transitionType, surface, 3, 4)
            val opaque = transitionType == CastSessionHolder.EXIT
            viewHolder.dispatchTransitionProgress(1f, opaque, opaque)
            // When the transition ends, the react root is no longer pending.
            val root = host.current()
            if (root.pending) {
                root.pending = false
                ReactSurface.notifyChanged(root)
            }
        }
    }

    /**
     * Cancel does nothing here; Android's Animator follows a cancel with onAnimationEnd, which
     * sends the end event.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    private fun EventDispatcher?.dispatchForTransition(
        transitionType: CastSessionHolder,
        surface: View,
        enterAction: Int,
        exitAction: Int,
    ) {
        when (transitionType) {
            CastSessionHolder.ENTER -> {
                // A null dispatcher sends nothing, while the state and progress still advance.
                this?.dispatchEvent(
                    TransitionEvent(UIManagerHelper.getSurfaceId(surface), surface.id, enterAction)
                )
            }
            CastSessionHolder.EXIT -> {
                this?.dispatchEvent(
                    TransitionEvent(UIManagerHelper.getSurfaceId(surface), surface.id, exitAction)
                )
            }
        }
    }
}
