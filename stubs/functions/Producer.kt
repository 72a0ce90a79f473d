// Kotlin's Function0 under a renamed name (functions.Producer, Nb.a_2).
package functions

typealias Producer = () -> Any?
