// Stand-in for a renamed UI-toolkit internal (box layout): the members this app calls.
package foundation

import runtime.ComposerApi
import runtime.ComposerImplementation
import ui.ModifierChain

object BoxLayouts {
    /** The measure policy of a box with [alignment]. */
    @JvmStatic fun policyFor(alignment: Any?, propagateMinConstraints: Boolean): Any = listOf("box", alignment, propagateMinConstraints)

    /** Emits an empty box with [modifier]. */
    @JvmStatic fun box(modifier: ModifierChain, composer: ComposerApi, changed: Int) {
        (composer as ComposerImplementation).apply(modifier, "box")
    }
}
