// Stand-in for the UI toolkit's typeface request (obfuscated r1.r_2): the family (a), weight (b) and style (c).
package r1

class r_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)
