// Stand-in for the Cast SDK's CastContext under its renamed name (castlistener.CastContextHolder): wraps the real CastContext; the members this app calls.
package castlistener

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class CastContextHolder(@JvmField val castContext: CastContext) {
    val castOptions: CastOptions
        get() = castContext.castOptions

    val sessionManager: SessionManager
        get() = castContext.sessionManager

    companion object {
        /** CastContext.getSharedInstance(context, executor): the shared context, once the Cast SDK has started. */
        @JvmStatic
        fun load(context: Context, executor: Executor): PendingCastContext =
            PendingCastContext(
                CastContext.getSharedInstance(context, executor)
                    .onSuccessTask(executor) { shared -> Tasks.forResult(CastContextHolder(shared!!)) },
            )
    }
}

/** Play services' Task of the shared context, under the renamed listener names the callers use. */
class PendingCastContext(private val task: Task<CastContextHolder>) {
    /** addOnSuccessListener(executor, listener). */
    fun addSuccessListener(executor: Executor, listener: OnSuccessListener<in CastContextHolder>): PendingCastContext {
        task.addOnSuccessListener(executor, listener)
        return this
    }

    /** addOnFailureListener(executor, listener). */
    fun addFailureListener(executor: Executor, listener: OnFailureListener): PendingCastContext {
        task.addOnFailureListener(executor, listener)
        return this
    }
}
