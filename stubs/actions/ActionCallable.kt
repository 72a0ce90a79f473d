// Kotlin's Function0 under a renamed name (actions.ActionCallable, Nb.a_2).
package actions

typealias ActionCallable = () -> Any?
