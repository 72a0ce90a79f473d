// Stand-in for an R8-merged runnable of the UI toolkit (renamed package): the kinds this app posts (2 and 3: redraw a host).
package platform

class HostRunnable(
    val host: AccessibilityHost,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            2, 3 -> host.invalidateDescendants()
            else -> throw IllegalStateException("Unknown HostRunnable kind $kind")
        }
    }
}
