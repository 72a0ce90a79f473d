// Stand-in for an R8-merged UI-toolkit suspend lambda (f0.j) that moves a sheet to a target.
package f0

class j(@JvmField val sheet: Any?, @JvmField val target: Any?, @JvmField val spec: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
