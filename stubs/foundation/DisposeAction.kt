// Stand-in for a renamed UI-toolkit dispose handle holding what it will dispose.
package foundation

class DisposeAction(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int)
