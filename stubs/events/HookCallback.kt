// Stand-in for a renamed server-library compiled lambda: runs a shutdown hook when the application stops.
package events

class HookCallback(@JvmField val kind: Int, @JvmField val hook: Thread) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        hook.run()
        return Unit
    }
}
