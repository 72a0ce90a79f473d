// Kotlin's Function0 under a renamed name (functions.ActionCallable, Nb.a_2).
package functions

typealias ActionCallable = () -> Any?
