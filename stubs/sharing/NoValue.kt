// Stand-in for kotlinx.coroutines' internal NO_VALUE marker (renamed): a value no caller can hold.
package sharing

@JvmField
val NO_VALUE: Any = Any()
