// Stand-in for Play services' Feature (obfuscated r7.c_2): a name (l) and a version.
package r7

class c_2(@JvmField val l: String, @JvmField val version: Long) {
    /** getVersion. */
    fun b(): Long = version
}
