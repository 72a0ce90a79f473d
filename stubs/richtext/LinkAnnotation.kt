// Stand-in for a renamed UI-toolkit link annotation: the members this app calls.
package richtext

interface LinkAnnotation {
    fun styles(): Styles?

    interface Styles {
        val style: TextStyleSpan?
        val focusedStyle: TextStyleSpan?
        val hoveredStyle: TextStyleSpan?
        val pressedStyle: TextStyleSpan?
    }
}
