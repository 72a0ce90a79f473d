// Stand-in for Gson's ObjectConstructor (obfuscated d9.m_2).
package d9

interface m_2 {
    /** Constructs a new instance. */
    fun a(): Any
}
