// Stand-in for an obfuscated name of Kotlin's DurationUnit.
package hd

typealias c_2 = kotlin.time.DurationUnit
