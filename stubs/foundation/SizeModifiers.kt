// Stand-in for a renamed UI-toolkit internal (size modifiers): the members this app calls.
package foundation

import ui.ModifierChain

object SizeModifiers {
    @JvmStatic fun sizeBounds(modifier: ModifierChain, minWidth: Float, minHeight: Float, maxWidth: Float, flags: Int): ModifierChain =
        modifier.plus(listOf("sizeIn", minWidth, minHeight, maxWidth))

    @JvmStatic fun heightBounds(modifier: ModifierChain, min: Float, max: Float, flags: Int): ModifierChain =
        modifier.plus(listOf("heightIn", min, max))

    @JvmStatic fun fillWidth(modifier: ModifierChain, fraction: Float): ModifierChain =
        modifier.plus(listOf("fillMaxWidth", fraction))
}
