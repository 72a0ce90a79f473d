// Stand-in for a renamed UI-toolkit internal (padding modifier): the members this app calls.
package foundation

import ui.ModifierChain

object PaddingModifiers {
    @JvmStatic fun applyPadding(modifier: ModifierChain, padding: Any?): ModifierChain = modifier.plus(listOf("padding", padding))
}
