// Stand-in for kotlin-reflect's fully qualified name (Cc.c_2).
package Cc

data class c_2(@JvmField val name: String) {
    /** The name as a dotted string. */
    fun b(): String = name
}
