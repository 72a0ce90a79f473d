// Stand-in for Kotlin collection helpers merged under utils.AudioProcessorUtils: the members ReactLibraryPackage and PlayerCommandTask call.
package utils

object AudioProcessorUtils {
    /** Array.toList. */
    @JvmStatic
    fun <T> toList(array: Array<T>): List<T> = array.toList()

    /** Collection.indices. */
    @JvmStatic
    fun indices(collection: Collection<*>): IntRange = collection.indices
}
