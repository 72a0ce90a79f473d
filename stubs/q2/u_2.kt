// Stand-in for EmojiCompat's EmojiSpan (obfuscated q2.u_2).
package q2

class u_2(@JvmField val metadata: t_2)
