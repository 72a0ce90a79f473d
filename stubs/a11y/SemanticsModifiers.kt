// Stand-in for a renamed UI-toolkit internal (semantics modifier): the members this app calls.
package a11y

import ui.ModifierChain

object SemanticsModifiers {
    @JvmStatic fun withSemantics(modifier: ModifierChain, mergeDescendants: Boolean, properties: (Any?) -> Unit): ModifierChain =
        modifier.plus(listOf("semantics", mergeDescendants, properties))
}
