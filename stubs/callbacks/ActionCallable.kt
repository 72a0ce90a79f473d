// Kotlin's Function0 under a renamed name (callbacks.ActionCallable, Nb.a_2).
package callbacks

typealias ActionCallable = () -> Any?
