// Stand-in for kotlin-reflect's class id (dc.f0_2): a class named by its package and relative name.
package dc

data class f0_2(@JvmField val packageName: String, @JvmField val relativeName: String)
