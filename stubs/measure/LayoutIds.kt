// Stand-in for a renamed UI-toolkit internal (layout id modifier): the members this app calls.
package measure

import ui.ModifierChain

object LayoutIds {
    @JvmStatic fun tagged(modifier: ModifierChain, id: Any?): ModifierChain = modifier.plus(listOf("layoutId", id))
}
