// Stand-in for a string wrapper (jb.c_2).
package jb

class c_2(@JvmField val value: String) {
    override fun toString(): String = value
}
