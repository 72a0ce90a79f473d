// Stand-in for an R8-merged helper (r7.g_2); kind 10 constructs a ConcurrentHashMap (also the emoji span factory type).
package r7

class g_2(@JvmField val kind: Int) : d9.m_2 {
    override fun a(): Any = java.util.concurrent.ConcurrentHashMap<Any?, Any?>()
}
