// Stand-in for a renamed provider interface (obfuscated X6.b_2).
package X6

interface b_2 {
    fun get(): Any
}
