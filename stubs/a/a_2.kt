// Stand-in for an R8-merged helper (obfuscated a.a_2): the list builders this app calls.
package a

object a_2 {
    /** listOfNotNull(item). */
    @JvmStatic
    fun S(item: Any?): List<Any?> = listOfNotNull(item)

    /** listOf(items). */
    @JvmStatic
    fun i(vararg items: Any?): List<Any?> = items.toList()
}
