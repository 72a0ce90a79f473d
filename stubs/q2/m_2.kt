// Stand-in for EmojiCompat's emoji processing callback (obfuscated q2.m_2).
package q2

interface m_2 {
    /** getResult. */
    fun b(): Any?

    /** handleEmoji. */
    fun n(sequence: CharSequence?, start: Int, end: Int, metadata: t_2): Boolean
}
