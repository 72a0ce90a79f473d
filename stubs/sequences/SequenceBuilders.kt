// Stand-in for Kotlin's sequence builders under a renamed name (sequences.SequenceBuilders).
package sequences

object SequenceBuilders {
    fun iteratorOf(sequence: kotlin.sequences.Sequence<*>): Iterator<Any?> = sequence.iterator()
}
