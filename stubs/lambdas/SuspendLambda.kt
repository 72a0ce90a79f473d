// Stand-in for Kotlin's SuspendLambda (renamed package, untyped resume value): the members this app calls.
package lambdas

import com.bumptech.glide.ResultChecks
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda's state machine: resuming runs [invokeSuspend] with the resume value (a failure
 * is boxed by ResultChecks.createFailure) and, unless it suspends again, resumes [completion].
 */
abstract class SuspendLambda(
    @JvmField val arity: Int,
    @JvmField val completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>?): kotlin.coroutines.Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val value = result.fold({ it }, { ResultChecks.createFailure(it) })
        val outcome =
            try {
                val returned = invokeSuspend(value)
                if (returned === COROUTINE_SUSPENDED) return
                Result.success(returned)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        completion?.resumeWith(outcome)
    }
}
