// Stand-in for a renamed UI-toolkit pair of values (obfuscated F.J_2): the previous and current one.
package F

class J_2(@JvmField val previous: Z0_2, @JvmField val current: Z0_2)
