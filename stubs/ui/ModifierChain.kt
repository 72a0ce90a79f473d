// Stand-in for a renamed UI-toolkit internal (a modifier chain): the elements in order.
package ui

open class ModifierChain(val elements: List<Any?>) {
    fun then(other: ModifierChain): ModifierChain = ModifierChain(elements + other.elements)

    fun plus(element: Any?): ModifierChain = ModifierChain(elements + listOf(element))
}
