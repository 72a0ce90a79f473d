// Stand-in for a server library's merged cookie-parsing lambdas (renamed parsing.CookieLambda): the members this app calls.
package parsing

/**
 * Kind 4 turns a cookie match into a name/value pair (an absent value is ""), kind 5 keeps the
 * pairs whose name does not start with '$' (cookie attributes), kind 6 strips the double quotes
 * around a quoted value.
 */
class CookieLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            4 -> {
                val match = value as MatchResult
                Pair(match.groupValues[1], match.groups[2]?.value?.trim() ?: "")
            }
            5 -> !((value as Pair<*, *>).first as String).startsWith("$")
            6 -> {
                val pair = value as Pair<*, *>
                val cookie = pair.second as String
                if (cookie.length >= 2 && cookie.startsWith("\"") && cookie.endsWith("\"")) {
                    Pair(pair.first, cookie.substring(1, cookie.length - 1))
                } else {
                    pair
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
}
