// Stand-in for a renamed UI-toolkit internal (modifier materialization): the members this app calls.
package ui

import runtime.ComposerApi

object ModifierMaterializer {
    /** The stand-in modifiers need no composed elements, so the chain is used as it is. */
    @JvmStatic fun materialize(modifier: ModifierChain, composer: ComposerApi): ModifierChain = modifier

    /** The same for a [Modifier] composed by a runtime.Composer. */
    @JvmStatic fun materialize(modifier: Modifier, composer: runtime.Composer): Modifier = modifier
}
