// Stand-in for the UI toolkit's Modifier (renamed package ui): the members this app calls.
package ui

/** An ordered chain of element values decorating a node. */
interface Modifier {
    /** The elements, outermost first. */
    val elements: List<Any?>

    /** This modifier followed by [element]. */
    fun then(element: Any?): Modifier = ElementModifier(elements + listOf(element))
}

/** A modifier of [elements]. */
class ElementModifier(override val elements: List<Any?>) : Modifier

/** The modifier with no elements. */
class EmptyModifier private constructor() : Modifier {
    override val elements: List<Any?> = emptyList()

    companion object {
        @JvmField
        val INSTANCE = EmptyModifier()
    }
}

/** Where content is placed in the space it is given. */
class Alignment(@JvmField val name: String, @JvmField val horizontalBias: Float, @JvmField val verticalBias: Float)
