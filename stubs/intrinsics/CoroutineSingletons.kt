// Stand-in for Kotlin's CoroutineSingletons (renamed package; the real enum is internal): the marker this app reads.
package intrinsics

object CoroutineSingletons {
    /** Kotlin's own suspension marker, so it compares equal to what suspend functions return. */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
