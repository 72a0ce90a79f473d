// Stand-in for Kotlin's CollectionsKt.indices under a renamed name (util.AudioProcessorUtils).
package util

object AudioProcessorUtils {
    /** Collection.indices. */
    @JvmStatic
    fun indices(items: Collection<*>): IntRange = items.indices
}
