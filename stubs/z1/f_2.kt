// Stand-in for the UI toolkit's Dp value (obfuscated z1.f_2): l is the value in dp.
package z1

class f_2(@JvmField val l: Float)
