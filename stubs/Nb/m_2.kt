// Stand-in for an obfuscated name of Kotlin's Function3.
package Nb

typealias m_2 = Function3<Any?, Any?, Any?, Any?>
