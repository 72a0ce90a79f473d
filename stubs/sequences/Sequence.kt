// Kotlin's Sequence under a renamed name (sequences.Sequence), as CallbackDispatcher kind 22 uses it.
package sequences

typealias Sequence = kotlin.sequences.Sequence<Any?>
