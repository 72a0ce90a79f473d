// Stand-in for a renamed UI-toolkit text helper (obfuscated P.b0_2): the emoji lookup and the next character boundary.
package P

object b0_2 {
    /** Finds where the emoji covering an offset starts. */
    interface EmojiLookup {
        /** The start of the emoji covering [offset] in [text], or -1 when none covers it. */
        fun b(text: CharSequence, offset: Int): Int
    }

    /** The emoji lookup in use, or null when none is set up. */
    @JvmStatic
    @Volatile
    var emojiLookup: EmojiLookup? = null

    /** The emoji lookup, or null. */
    @JvmStatic
    fun u(): EmojiLookup? = emojiLookup

    /** The offset just past the code point at [offset], or -1 at the end of [text]. */
    @JvmStatic
    fun q(offset: Int, text: CharSequence): Int =
        if (offset >= text.length) -1 else Character.offsetByCodePoints(text, offset, 1)
}
