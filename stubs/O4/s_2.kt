// Stand-in for Gson's queue constructor (obfuscated O4.s_2).
package O4

class s_2 : d9.m_2 {
    override fun a(): Any = java.util.ArrayDeque<Any?>()
}
