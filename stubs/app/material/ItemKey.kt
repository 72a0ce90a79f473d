// Stand-in for a renamed UI-toolkit internal (an item key).
package app.material

class ItemKey(val value: Any?)
