// Stand-in for an obfuscated name of Kotlin's Function0 (a no-argument function returning a value).
package Nb

typealias a_2 = () -> Any?
