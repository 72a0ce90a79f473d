// Stand-in for a merged lambda under a renamed name (expo.modules.kotlin.records.FirstMatchLambda): the members this app calls.
package expo.modules.kotlin.records

/** Kind 8: the first match of [pattern] in [input], or null. */
class FirstMatchLambda(
    @JvmField val pattern: Regex,
    @JvmField val input: CharSequence,
    @JvmField val kind: Int,
) : () -> MatchResult? {
    override fun invoke(): MatchResult? = pattern.find(input, 0)
}
