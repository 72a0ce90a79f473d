// Stand-in for Kotlin's collection helpers under a renamed name (collections.CollectionHelpers): the member MoveTrackTask calls.
package collections

object CollectionHelpers {
    /** Collection.toMutableList, as the ArrayList it is. */
    @JvmStatic
    fun <T> toMutableList(collection: Collection<T>): ArrayList<T> = ArrayList(collection)
}
