// Stand-in for Gson's string-keyed map constructor (obfuscated J3.c_2).
package J3

class c_2 : d9.m_2 {
    override fun a(): Any = LinkedHashMap<String, Any?>()
}
