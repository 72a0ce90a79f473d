// Stand-in for an R8-merged holder (obfuscated Y2.g_2): a kind and the value it wraps.
package Y2

class g_2(@JvmField val kind: Int, @JvmField val value: Any?)
