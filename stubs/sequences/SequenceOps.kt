// Stand-in for Kotlin's sequence operations under renamed names (sequences.SequenceOps, GeneratedSequence): the members this app calls.
package sequences

/** The values of [seed] and then [next] of each value, up to the first null (kind 2). */
class GeneratedSequence(
    @JvmField val seed: () -> Any?,
    @JvmField val next: (Nothing) -> Any?,
    @JvmField val kind: Int,
) : kotlin.sequences.Sequence<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any> = generateSequence(seed) { (next as (Any) -> Any?)(it) }.iterator()
}

/** [source] with [transform] applied to each value. */
class MappedSequence(
    @JvmField val source: kotlin.sequences.Sequence<Any?>,
    @JvmField val transform: (Any?) -> Any?,
) : kotlin.sequences.Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.map(transform).iterator()
}

/** The values of [source] that [predicate] accepts. */
class FilteredSequence(
    @JvmField val source: kotlin.sequences.Sequence<Any?>,
    @JvmField val predicate: (Any?) -> Any?,
) : kotlin.sequences.Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.filter { predicate(it) as Boolean }.iterator()
}

object SequenceOps {
    @JvmStatic
    fun map(source: kotlin.sequences.Sequence<*>, transform: (Any?) -> Any?): MappedSequence = MappedSequence(source, transform)

    @JvmStatic
    fun filter(source: kotlin.sequences.Sequence<*>, predicate: (Any?) -> Any?): FilteredSequence = FilteredSequence(source, predicate)
}
