// Stand-in for kotlin-reflect's Java package fragment (obfuscated qc.p_2): its components (u).
package qc

class p_2(@JvmField val u: PackageComponents)

/** The components of a package fragment: its class resolver (d). */
class PackageComponents(@JvmField val d: JavaClassResolver)

/** Resolves Java classes of a package to class descriptors. */
class JavaClassResolver(@JvmField val classes: Map<String, dc.e_2>) {
    /** resolveClass(name, javaClass). */
    fun v(name: String, javaClass: jc.n_2): dc.e_2? = classes[name]
}
