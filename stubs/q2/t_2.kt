// Stand-in for EmojiCompat's TypefaceEmojiRasterizer (obfuscated q2.t_2): the flags this app reads.
package q2

class t_2(@JvmField val c: Int)
