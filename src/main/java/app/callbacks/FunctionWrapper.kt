package app.callbacks

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts a Kotlin function to a Play services success listener. [kind] names the call site; kind 29
 * is CastManager's Cast SDK start, whose success hands the CastContext on to [function].
 */
class FunctionWrapper(@JvmField val kind: Int, @JvmField val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}
