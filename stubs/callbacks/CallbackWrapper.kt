// Stand-in for a renamed UI-toolkit compiled lambda wrapping a frame callback.
package callbacks

class CallbackWrapper(@JvmField val inner: Any?, @JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = (inner as? (Long) -> Any?)?.invoke(frameTimeNanos)
}
