// Stand-in for a renamed UI-toolkit compiled lambda run on a frame (takes the frame time).
package frames

class SignalBox(@JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}
