// Kotlin's CollectionsKt under its obfuscated name (zb.o_2): the members this app calls.
package zb

object o_2 {
  /** toMutableList: a new list with the same elements. */
  @JvmStatic fun D1(list: Collection<*>): MutableList<Any?> = list.toMutableList()
}
