// Stand-in for an obfuscated name of Kotlin's Function3: an interface extending it, so Java classes can implement it too.
package Nb

fun interface m_2 : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}
