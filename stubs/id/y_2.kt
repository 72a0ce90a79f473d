// kotlinx.coroutines' CoroutineStart under its obfuscated name (id.y_2).
package id

typealias y_2 = kotlinx.coroutines.CoroutineStart
