// Stand-in for a renamed library type (units.SizeProvider): the member TaskDispatcher kind 14 calls.
package units

fun interface SizeProvider {
    /** Width and height packed in a Long. */
    fun packedSize(): Long
}
