// Kotlin's Function3 under a renamed name (functions.ComposableBlock, Nb.m_2).
package functions

typealias ComposableBlock = (Any?, Any?, Any?) -> Any?
