/*
 * Sends a left and right gain pair to a PlayerSession2's controller as one suspend call, packing
 * both floats into a single long for ControllerActions.applyOffset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2

internal class SetStereoLambda(
    val owner: PlayerSession2,
    val leftGain: Float,
    val rightGain: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val left = this.leftGain
        val right = this.rightGain
        // Copies both gains so that the new instance starts at label 0 with the same pair.
        return SetStereoLambda(this.owner, left, right, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Continuation<Unit>) as SetStereoLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspend: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // Packs both floats into one long
                val packedGain = (leftGain.toRawBits().toLong() shl 32) or (rightGain.toRawBits().toLong() and 0xFFFFFFFFL)
                this.label = 1
                if (ControllerActions.applyOffset(owner.controller, packedGain, this) == suspend) {
                    return suspend
                }
                // An immediate completion returns here; a resume at label 1 falls through to the
                // final return.
                return Unit
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
