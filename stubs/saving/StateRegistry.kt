// Stand-in for a renamed UI-toolkit saveable-state registry: the members this app calls.
package saving

interface StateRegistry {
    fun unregister(key: Any?)
}
