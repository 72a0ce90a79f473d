// Stand-in for a renamed UI-toolkit internal (indication modifier): the members this app calls.
package interaction

import ui.ModifierChain
import uikit.InteractionTracker

object IndicationModifiers {
    @JvmStatic fun indication(modifier: ModifierChain, interactions: InteractionTracker, indication: Any?): ModifierChain =
        modifier.plus(listOf("indication", interactions, indication))
}
