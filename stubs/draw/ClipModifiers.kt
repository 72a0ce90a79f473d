// Stand-in for a renamed UI-toolkit internal (clip modifier): the members this app calls.
package draw

import ui.ModifierChain

object ClipModifiers {
    @JvmStatic fun clip(modifier: ModifierChain, shape: Any?): ModifierChain = modifier.plus(listOf("clip", shape))
}
