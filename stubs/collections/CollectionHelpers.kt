// Stand-in for Kotlin's CollectionsKt under a renamed name (collections.CollectionHelpers): the members this app calls.
package collections

object CollectionHelpers {
    /** Collection.toMutableList(), as the ArrayList it is. */
    @JvmStatic
    fun toMutableList(items: Collection<*>): ArrayList<Any?> = ArrayList(items)
}
