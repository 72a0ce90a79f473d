// Kotlin's Function3 under a renamed name (functions.ComposableBlock).
package functions

typealias ComposableBlock = (Any?, Any?, Any?) -> Any?
