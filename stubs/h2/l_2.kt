// Stand-in for an R8-merged UI-toolkit suspend lambda (h2.l_2): kind picks the body.
package h2

class l_2(@JvmField val kind: Int, @JvmField val arity: Int, @JvmField val completion: Any?)
