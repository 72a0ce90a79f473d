// Stand-in for Gson's sorted-set constructor (obfuscated J3.d_2).
package J3

class d_2 : d9.m_2 {
    override fun a(): Any = java.util.TreeSet<Any?>()
}
