// Stand-in for an obfuscated name of Kotlin's Function4: an interface extending it, so Java classes can implement it too.
package Nb

fun interface n_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}
