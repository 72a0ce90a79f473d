// Joins expo.modules.kotlin.records.a_2 to a Kotlin no-argument callback (Function0).
package expo.modules.kotlin.records

typealias a_2 = () -> Unit
