// Stand-in for an R8-merged helper (F4.j); kind 11 constructs a TreeMap.
package F4

class j(@JvmField val kind: Int) : d9.m_2 {
    override fun a(): Any = java.util.TreeMap<Any?, Any?>()
}
