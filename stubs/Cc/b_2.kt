// Stand-in for kotlin-reflect's class id (Cc.b_2).
package Cc

data class b_2(@JvmField val fqName: String)
