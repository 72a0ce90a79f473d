// Stand-in for the Cast SDK's CastContext under its renamed name (castlistener.CastContextHolder): wraps the real CastContext; the members this app calls.
package castlistener

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.SessionManager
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
        fun load(context: Context, executor: Executor): Task<CastContextHolder> =
            CastContext.getSharedInstance(context, executor)
                .onSuccessTask(executor) { shared -> Tasks.forResult(CastContextHolder(shared!!)) }
    }
}
