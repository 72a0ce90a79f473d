/*
 * Runs one of four controller calls for a PlayerSession2 as a restartable suspend lambda, chosen
 * by caseId: 0 sends runAction with a UserInput PlaybackCommand2, 1 and 2 call seekTo with false
 * or true, and 3 hands the timestamp to ControllerActions.applyOffset. invoke builds a fresh
 * instance, through create for cases 0 to 2 and inline for case 3, and starts it with a success
 * result. invokeSuspend is entered again on resumption, and label records whether the single call
 * has already been made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2

internal class PlaybackActionLambda(
    val owner: PlayerSession2,
    var timestamp: Long,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * 0 before the controller call and 1 once it has been issued; any other value on entry means
     * the continuation was resumed without being started, and invokeSuspend throws.
     */
    var label = 0

    // constructor with just owner (case 3)
    constructor(owner: PlayerSession2, completion: Continuation<Any?>?) : this(owner, 0L, completion, 3)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> PlaybackActionLambda(owner, timestamp, completion as Continuation<Any?>, 0)
            1 -> PlaybackActionLambda(owner, timestamp, completion as Continuation<Any?>, 1)
            2 -> PlaybackActionLambda(owner, timestamp, completion as Continuation<Any?>, 2)
            else -> {
                // Case 3 takes its timestamp from the argument rather than the copied field: the
                // argument must be an I0.a_2, and its a value replaces the 0L that the secondary
                // constructor sets.
                val newTimestamp = (value as I0.a_2).a
                val newInstance = PlaybackActionLambda(owner, completion as Continuation<Any?>)
                newInstance.timestamp = newTimestamp
                newInstance
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseId) {
            // Cases 0 to 2 only cast the scope argument; the new instance copies owner and
            // timestamp, so each invocation runs on its own label starting at 0.
            0 -> (create(value as CoroutineScope, completion as Continuation<Unit>) as PlaybackActionLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(value as CoroutineScope, completion as Continuation<Unit>) as PlaybackActionLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(value as CoroutineScope, completion as Continuation<Unit>) as PlaybackActionLambda).invokeSuspend(Result.success(Unit))
            else -> {
                // Builds the case 3 instance the same way create does, without calling create.
                val it = value as I0.a_2
                val newTimestamp = (it).a
                val newInstance = PlaybackActionLambda(owner, completion as Continuation<Any?>)
                newInstance.timestamp = newTimestamp
                newInstance.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // label moves to 1 before the call, so if the callee resumes this
                    // continuation, invokeSuspend takes the resume branch instead of issuing
                    // runAction again.
                    label = 1
                    if (owner.controller.runAction(w.e0_2.UserInput, PlaybackCommand2(timestamp, null), this) == suspend) return suspend
                }
            }
            1 -> {
                val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    // Cases 1 and 2 differ only in this second seekTo argument.
                    if (owner.controller.seekTo(timestamp, false, this) == suspend) return suspend
                }
            }
            2 -> {
                val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    if (owner.controller.seekTo(timestamp, true, this) == suspend) return suspend
                }
            }
            else -> {
                val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Unlike cases 0 to 2, case 3 returns the resumed value itself rather than
                    // Unit.
                    return result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val channel = owner.controller
                    label = 1
                    // Whatever applyOffset returns, including COROUTINE_SUSPENDED, goes straight
                    // back to the caller.
                    return ControllerActions.applyOffset(channel, timestamp, this)
                }
            }
        }
        // Reached by cases 0 to 2 when their call completes without suspending, or after a
        // successful resume.
        return Unit
    }
}
