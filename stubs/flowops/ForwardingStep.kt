// Stand-in for a renamed UI-toolkit compiled lambda forwarding to a selector.
package flowops

class ForwardingStep(@JvmField val selector: Any?, @JvmField val kind: Int)
