// Stand-in for a renamed UI-toolkit internal (an item with a key).
package app.material

class KeyedItem(val key: Any?)
