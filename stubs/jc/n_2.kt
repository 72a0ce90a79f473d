// Stand-in for kotlin-reflect's Java class wrapper (obfuscated jc.n_2): the members this app calls.
package jc

class n_2(@JvmField val a: Class<*>) {
    /** The fully qualified name, or null for local and anonymous classes. */
    fun c(): Cc.c_2? = a.canonicalName?.let { Cc.c_2(it) }

    /** The simple name. */
    fun e(): String = a.simpleName
}
