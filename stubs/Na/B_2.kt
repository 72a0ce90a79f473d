// Stand-in for Ktor's UnsafeHeaderException (obfuscated Na.B_2).
package Na

class B_2(message: String) : IllegalArgumentException(message)
