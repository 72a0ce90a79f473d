// Stand-in for a renamed UI-toolkit internal (the empty modifier).
package ui

object BaseModifier {
    @JvmField val empty = ModifierChain(emptyList())
}
