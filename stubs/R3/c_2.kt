// Stand-in for an R8-merged helper (R3.c_2); kind 11 constructs a ConcurrentSkipListMap.
package R3

class c_2(@JvmField val kind: Int) : d9.m_2 {
    override fun a(): Any = java.util.concurrent.ConcurrentSkipListMap<Any?, Any?>()
}
