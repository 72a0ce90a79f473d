// Stand-in for a renamed UI-toolkit internal (a source of items).
package app.items

interface ItemSource {
    fun getItems(index: Int?): List<Any?>

    fun isReady(): Boolean
}
