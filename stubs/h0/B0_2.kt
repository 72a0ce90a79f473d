// Stand-in for a renamed UI-toolkit holder (obfuscated h0.B0_2) of a mutable state (a).
package h0

class B0_2(@JvmField val a: l0.j0_2<Any?>)
