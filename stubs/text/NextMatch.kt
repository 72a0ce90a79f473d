// Stand-in for Kotlin's MatchResult.next as a function object (renamed text.NextMatch): the members this app calls.
package text

class NextMatch private constructor() : (MatchResult) -> MatchResult? {
    override fun invoke(match: MatchResult): MatchResult? = match.next()

    companion object {
        @JvmField
        val INSTANCE = NextMatch()
    }
}
