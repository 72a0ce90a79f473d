// Kotlin's KProperty under its obfuscated name (Ub.x_2).
package Ub

typealias x_2 = kotlin.reflect.KProperty<*>
