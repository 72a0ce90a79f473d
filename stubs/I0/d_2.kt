// Stand-in for the UI toolkit's Offset (obfuscated I0.d_2): x and y packed as raw float bits in a.
package I0

class d_2(@JvmField val a: Long)
