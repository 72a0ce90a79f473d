// Stand-in for a renamed UI-toolkit compiled lambda reading an observer's state (what a state flow observes).
package callbacks

class StateReader(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? = target
}
