/*
 * Three suspend bodies selected by caseId, each started with a scope and run up to one suspending
 * call. Case 0 is launched by StreamBufferChannel.onPosition and calls that channel's
 * positionHandler with the position wrapped in I0.a_2. Case 1 passes a ReceiveChannel and the
 * position to Wa.h_2.a, hands any failure to allocate.a, then passes allocate to
 * io.ktor.utils.io.K_2.c. Case 2 passes target.a and a z1.l_2 start value built from position to
 * u.b_2.b. create copies the fields into a new instance, and invoke starts that instance at label
 * 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda whose body is selected by [caseId].
 */
internal class PositionSuspendLambda(
    var value: Any?,
    val position: Long,
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 on the first run, 1 once the single call has been issued; any other value
     * throws.
     */
    var label: Int = 0

    /**
     * Case 0 constructor: receiver holds the channel, and value stays null until create stores the
     * scope in it.
     */
    constructor(owner: StreamBufferChannel, position: Long, completion: Continuation<Any?>?) :
        this(null, position, owner, completion, 0)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (this.caseId) {
            0 -> {
                val newInstance = PositionSuspendLambda(this.receiver as StreamBufferChannel, this.position, completion as Continuation<Any?>)
                // Only case 0 keeps the scope passed to create; invokeSuspend later reads it back
                // from value as a CoroutineScope.
                newInstance.value = value
                newInstance
            }
            1 -> {
                // Cases 1 and 2 carry value and receiver over unchanged and drop the scope
                // argument.
                PositionSuspendLambda(this.value as ReceiveChannel<Any?>, this.position, this.receiver as Ya.b_2, completion as Continuation<Any?>, 1)
            }
            else -> {
                PositionSuspendLambda(this.value as t.i0_2, this.position, this.receiver as t.k0_2, completion as Continuation<Any?>, 2)
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (this.caseId) {
            0 -> {
                (create(value as CoroutineScope, completion as Continuation<Unit>) as PositionSuspendLambda).invokeSuspend(Result.success(Unit))
            }
            1 -> {
                (create(value as CoroutineScope, completion as Continuation<Unit>) as PositionSuspendLambda).invokeSuspend(Result.success(Unit))
            }
            else -> {
                (create(value as CoroutineScope, completion as Continuation<Unit>) as PositionSuspendLambda).invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.caseId) {
            0 -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = this.value as CoroutineScope
                        // The handler must be set when this runs; !! throws otherwise.
                        val handler = (this.receiver as StreamBufferChannel).positionHandler!!
                        val offset = I0.a_2(this.position)
                        this.label = 1
                        if (handler.invoke(scope, offset, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val producer = this.receiver as Ya.b_2
                val allocate = (producer.m as io.ktor.utils.io.m_2)
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                // Holds an exception from either the initial call or the resumed result, so both
                // paths reach the same finishing code below.
                var failure: Throwable? = null
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val source = this.value as ReceiveChannel<Any?>
                            // Set before the call so that a resume re-enters at label 1 and only
                            // inspects the result.
                            this.label = 1
                            if (Wa.h_2.a(source, this.position, producer, this) == suspended) {
                                return suspended
                            }
                        } catch (th: Throwable) {
                            failure = th
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (th: Throwable) {
                            failure = th
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failure is handed to the channel before it is closed
                if (failure != null) {
                    try {
                        // If allocate.a throws, allocate is still passed to K_2.c before that new
                        // exception propagates; the original failure is not rethrown.
                        allocate.a(failure)
                    } catch (th: Throwable) {
                        io.ktor.utils.io.K_2.c(allocate)
                        throw th
                    }
                }
                // Reached on success and after a failure has been handed over without error.
                io.ktor.utils.io.K_2.c(allocate)
                return Unit
            }
            else -> {
                val producer = this.receiver as t.k0_2
                val target = this.value as t.i0_2
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val sequence = target.a
                        // Start value built from position, passed to u.b_2.b together with the
                        // producer's A setting.
                        val startValue = z1.l_2(this.position)
                        val config = producer.A
                        this.label = 1
                        // The null and the literal 12 are passed through as given; the outcome is
                        // either the suspension marker or the finished value.
                        outcome = u.b_2.b(sequence, startValue, config, null, this, 12)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        outcome = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The finished value, whether returned at once or delivered on resume, must be a
                // u.g_2, or this cast throws.
                val endReason = (outcome as u.g_2).b
                val boundReached = u.f_2.BoundReached
                return Unit
            }
        }
    }
}
