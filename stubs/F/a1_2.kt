// Stand-in for a renamed UI-toolkit disposal (obfuscated F.a1_2): the state and entry it removes, and a kind.
package F

class a1_2(@JvmField val state: u.H_2, @JvmField val entry: u.F_2, @JvmField val kind: Int)
