// Stand-in for a kotlin-reflect lambda (obfuscated Fc.l_2): holds what it is built with.
package Fc

class l_2(@JvmField val kind: Int, @JvmField val receiver: Any?) : (Any?) -> Any? {
    /** The nullability state for a name; the body is kotlin-reflect's and no app code reads it. */
    override fun invoke(name: Any?): Any? = null
}
