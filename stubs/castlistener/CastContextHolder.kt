// Stand-in for the Cast SDK's CastContext as this app reaches it (renamed): the members this app calls.
package castlistener

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * The Cast context: the options the app's options provider gives and the session manager.
 */
class CastContextHolder(context: Context, val castOptions: CastOptions) {
    val sessionManager: SessionManager = SessionManager(context, castOptions)

    companion object {
        /** Manifest meta-data naming the app's options provider class. */
        const val OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"

        @Volatile
        private var shared: CastContextHolder? = null

        /**
         * Loads the shared context on [executor]: reads the options provider named in the manifest
         * and asks it for the cast options. Fails when the manifest names none.
         */
        @JvmStatic
        fun load(context: Context, executor: Executor): PendingCastContext =
            PendingCastContext(
                Tasks.call(executor) {
                    shared ?: synchronized(this) {
                        shared ?: create(context.applicationContext ?: context).also { shared = it }
                    }
                },
            )

        private fun create(context: Context): CastContextHolder {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val providerName = info.metaData?.getString(OPTIONS_PROVIDER_KEY)
                ?: throw IllegalStateException("The manifest names no $OPTIONS_PROVIDER_KEY")
            val provider = Class.forName(providerName).getDeclaredConstructor().newInstance() as CastOptionsProvider
            return CastContextHolder(context, provider.getCastOptions(context))
        }
    }
}

/** Play services' Task of the shared context, under the listener names the callers use. */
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
