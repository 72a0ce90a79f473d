// Stand-in for a renamed UI-toolkit span style: the members this app calls.
package richtext

interface TextStyleSpan {
    /** This style with [other] on top. */
    fun merge(other: TextStyleSpan?): TextStyleSpan
}
