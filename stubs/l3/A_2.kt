// Stand-in for Glide's Resource (obfuscated l3.A_2).
package l3

fun interface A_2 {
    fun get(): Any
}
