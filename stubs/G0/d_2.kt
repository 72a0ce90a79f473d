// Stand-in for the UI toolkit's DrawResult (obfuscated G0.d_2): the draw block and a kind.
package G0

class d_2(@JvmField val block: Any, @JvmField val kind: Int)
