// Stand-in for Ktor's hex digits (jb.e_2.a).
package jb

object e_2 {
    @JvmField
    val a: CharArray = "0123456789abcdef".toCharArray()
}
