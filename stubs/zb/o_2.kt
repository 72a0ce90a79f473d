// Kotlin's CollectionsKt under its obfuscated name (zb.o_2): the members this app calls.
package zb

object o_2 {
  /** toMutableList: a new list with the same elements. */
  @JvmStatic fun D1(list: Collection<*>): MutableList<Any?> = list.toMutableList()
  /** toIntArray. */
  @JvmStatic fun B1(list: Collection<Int>): IntArray = list.toIntArray()
  /** toList. */
  @JvmStatic fun <T> C1(items: Iterable<T>): List<T> = items.toList()
  /** toSet. */
  @JvmStatic fun G1(items: Iterable<*>): Set<Any?> = items.toSet()
  /** firstOrNull. */
  @JvmStatic fun c1(items: List<*>): Any? = items.firstOrNull()
}
