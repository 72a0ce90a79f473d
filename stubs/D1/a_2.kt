// Stand-in for a renamed UI-toolkit effect result (obfuscated D1.a_2): a kind and what it disposes.
package D1

class a_2(@JvmField val kind: Int, @JvmField val value: Any?)
