// Stand-in for a renamed UI-toolkit clickable node: the members this app calls.
package gesture

interface GestureNode {
    val interactionSource: Any?

    fun onRelease()
}
