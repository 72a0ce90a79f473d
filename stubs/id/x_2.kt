// Stand-in for an obfuscated name of kotlinx.coroutines' CoroutineScope.
package id

typealias x_2 = kotlinx.coroutines.CoroutineScope
