// Stand-in for Kotlin's regex match result (obfuscated gd.l_2): its groups (c).
package gd

import java.util.regex.MatchResult

class l_2(result: MatchResult) {
    @JvmField
    val c: Groups = Groups(result)

    /** The match's groups by index. */
    class Groups(private val result: MatchResult) {
        /** The group at [index], or null when it did not take part in the match. */
        fun e(index: Int): Group? = result.group(index)?.let { Group(it) }
    }

    /** A matched group: its text (a). */
    class Group(@JvmField val a: String)
}
