// Stand-in for an R8-merged helper (Q8.e_2); kind 11 constructs an ArrayList.
package Q8

class e_2(@JvmField val kind: Int) : d9.m_2 {
    override fun a(): Any = ArrayList<Any?>()
}
