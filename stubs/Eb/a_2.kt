// Joins the short name Eb.a_2 to Kotlin's CoroutineSingletons: COROUTINE_SUSPENDED is the real marker.
package Eb

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
