/*
 * Runs a rotation animation as a suspendable two-argument lambda. invoke casts its arguments,
 * builds a fresh instance through create and starts it with invokeSuspend. With mode 0 the body
 * animates animatable toward 360 using a linear tween repeated forever. With any other mode it
 * animates toward 0 without passing a spec. The label field tracks progress: 0 means not yet
 * started, 1 means animateTo has been issued, and any other value is rejected.
 */
package app.screens

import animation.AnimatedValue
import animation.AnimationSpecs
import animation.Easings
import animation.RepeatBehavior
import com.bumptech.glide.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lambdas.SuspendLambda
import scopes.TaskScope

/**
 * Coroutine body driving [animatable]: mode 0 spins it to 360 degrees forever,
 * any other mode animates it back to 0.
 */
class AnimateRotation(
    @JvmField val animatable: AnimatedValue,
    completion: Continuation<Any?>?,
    @JvmField val mode: Int,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume state for invokeSuspend. It is set to 1 just before animateTo, so a later resume only
     * checks the result and does not start the animation again.
     */
    @JvmField
    var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<Any?>?,
    ): Continuation<Any?> =
        when (mode) {
            // Each call yields a new instance with label 0 that carries over animatable. Any mode
            // other than 0 becomes 1, which selects the same branch.
            0 -> AnimateRotation(animatable, completion, 0)
            else -> AnimateRotation(animatable, completion, 1)
        }

    override fun invoke(
        scope: Any?,
        completion: Any?,
    ): Any? {
        val mode = this.mode
        val taskScope = scope as TaskScope?
        val continuation = completion as Continuation<Any?>?
        return when (mode) {
            // Both arms run the same call; the body that runs is chosen later by the mode that
            // create copied into the new instance.
            0 -> (create(taskScope, continuation) as AnimateRotation).invokeSuspend(Unit)
            else -> (create(taskScope, continuation) as AnimateRotation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        var outcome: Any? = Unit
        return when (mode) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // On resume with label 1 only the failure check runs, and outcome stays Unit, so
                // the coroutine completes.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Target 360 with a linear tween wrapped in repeatForever, so the rotation
                    // restarts from its start value after each cycle rather than stopping.
                    val target: Float? = 360.0f
                    val tween = AnimationSpecs.tween(4666, 0, Easings.linear, 2)
                    val repeatMode = RepeatBehavior.Restart
                    val spec = AnimationSpecs.repeatForever(tween, 4)
                    // Label must change before animateTo: if the call suspends, the resume
                    // re-enters with label 1 instead of issuing a second animation.
                    label = 1
                    // Only the suspension marker is passed up; any other return leaves outcome as
                    // Unit.
                    if (AnimatedValue.animateTo(animatable, target, spec, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // No spec is passed here, unlike mode 0, so this animation is not repeated.
                    val target: Float? = 0.0f
                    label = 1
                    if (AnimatedValue.animateTo(animatable, target, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
        }
    }
}
