// Stand-in for kotlin-reflect's package fragment provider (obfuscated pc.d_2): fragments by package name.
package pc

class d_2(@JvmField val fragments: Map<String, qc.p_2>) {
    /** The fragment of package [fqName], or null. */
    fun c(fqName: String): qc.p_2? = fragments[fqName]
}
