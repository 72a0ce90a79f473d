// Stand-in for an R8-merged helper (L3.a_2); kind 11 constructs a LinkedHashSet, kind 14 a SHA-256 digest container.
package L3

import java.security.MessageDigest

class a_2(@JvmField val kind: Int) : d9.m_2 {
    override fun a(): Any = when (kind) {
        14 -> n3.i_2(MessageDigest.getInstance("SHA-256"))
        else -> LinkedHashSet<Any?>()
    }
}
