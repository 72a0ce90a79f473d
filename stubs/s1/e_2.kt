// Stand-in for Compose UI's DeleteSurroundingTextCommand (obfuscated s1.e_2): lengths before and after the cursor.
package s1

class e_2(@JvmField val lengthBeforeCursor: Int, @JvmField val lengthAfterCursor: Int)
