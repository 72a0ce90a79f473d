// Stand-in for the UI toolkit's Canvas composable (renamed foundation.Drawing): the members this app calls.
package foundation

import node.LayoutNode
import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updaters
import ui.Modifier

/** Draws with [onDraw] over the space of its node. */
class DrawElement(@JvmField val onDraw: Function1<*, *>)

object Drawing {
    /** Emits a node sized by [modifier] that draws with [onDraw]. */
    @JvmStatic
    fun canvas(changed: Int, modifier: Modifier, onDraw: Function1<*, *>, composer: Composer) {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.inserting) composerImpl.createNode(NodeSetters.factory) else composerImpl.useNode()
        Updaters.set(modifier.then(DrawElement(onDraw)), NodeSetters.setModifier, composer)
        Updaters.update(composer, NodeSetters.onAttach)
        composerImpl.end(true)
    }
}
