// Stand-in for kotlin-reflect's classifier descriptor (obfuscated dc.h_2).
package dc

open class h_2(@JvmField val name: String)
