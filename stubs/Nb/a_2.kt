// Kotlin's Function0 under its obfuscated name (Nb.a_2); an interface so Java classes can implement it.
package Nb

interface a_2 : () -> Any?
