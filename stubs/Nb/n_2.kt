// Stand-in for an obfuscated name of Kotlin's Function4.
package Nb

typealias n_2 = Function4<Any?, Any?, Any?, Any?, Any?>
