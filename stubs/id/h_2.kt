// Joins the short name id.h_2 to kotlinx.coroutines' CancellableContinuationImpl: the members this app calls, run on a real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package id

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class h_2(mode: Int, delegate: Continuation<Any?>) {
    private val impl = CancellableContinuationImpl<Any?>(delegate, mode)

    /** initCancellability. */
    fun q() {
        impl.initCancellability()
    }

    /** invokeOnCancellation(handler). */
    fun s(handler: (Throwable?) -> Unit) {
        impl.invokeOnCancellation(handler)
    }

    /** getResult: the value, or COROUTINE_SUSPENDED. */
    fun p(): Any? = impl.getResult()

    /** resumeUndispatched(Unit) on the dispatcher of [context]'s handler, as HandlerContext's delayed resume runs it. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun A(context: jd.d_2) {
        val dispatcher: CoroutineDispatcher = context.n.asCoroutineDispatcher()
        with(impl) { dispatcher.resumeUndispatched(Unit) }
    }
}
