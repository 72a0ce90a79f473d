// Stand-in for a renamed UI-toolkit pointer change: the members this app reads.
package pointer

interface PointerChange {
    /** The position, two floats packed in a Long. */
    val position: Long
}
