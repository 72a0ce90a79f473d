// Stand-in for kotlin-reflect's metadata version (zc.e_2).
package zc

data class e_2(@JvmField val major: Int, @JvmField val minor: Int)
