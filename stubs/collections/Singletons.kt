// Joins the short name collections.Singletons.of to java.util.Collections.singleton.
package collections

object Singletons {
    @JvmStatic
    fun <T> of(element: T): Set<T> = java.util.Collections.singleton(element)
}
