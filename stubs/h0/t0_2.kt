// Stand-in for the UI toolkit's accessibility services listener (obfuscated h0.t0_2): two states (a, b).
package h0

class t0_2(@JvmField val a: l0.j0_2<Any?>, @JvmField val b: l0.j0_2<Any?>)
