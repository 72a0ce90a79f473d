// Stand-in for an obfuscated name of Kotlin's Function0: an interface extending it, so Java classes can implement it too.
package Nb

fun interface a_2 : () -> Any? {
    override fun invoke(): Any?
}
