// Stand-in for a renamed UI-toolkit value (obfuscated P.C0_2): an orientation and a size.
package P

class C0_2(@JvmField val orientation: B.Y0, @JvmField val value: Float)
