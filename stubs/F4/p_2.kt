// Stand-in for Gson's general map constructor (obfuscated F4.p_2).
package F4

class p_2 : d9.m_2 {
    override fun a(): Any = LinkedHashMap<Any?, Any?>()
}
