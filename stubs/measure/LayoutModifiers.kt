// Stand-in for the UI toolkit's layout callbacks modifier (renamed package measure): the members this app calls.
package measure

import ui.Modifier

/** Calls [onPositioned] with the node's coordinates after each layout. */
class PositionedElement(@JvmField val onPositioned: Function1<*, *>)

object LayoutModifiers {
    @JvmStatic
    fun onPositioned(modifier: Modifier, onPositioned: Function1<*, *>): Modifier = modifier.then(PositionedElement(onPositioned))
}
