// Stand-in for Kotlin collection helpers merged under utils.AudioProcessorUtils: the members ReactLibraryPackage calls.
package utils

object AudioProcessorUtils {
    /** Array.toList. */
    @JvmStatic
    fun <T> toList(array: Array<T>): List<T> = array.toList()
}
