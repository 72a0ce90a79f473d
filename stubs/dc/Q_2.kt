// Stand-in for kotlin-reflect's type parameter descriptor (dc.Q_2).
package dc

class Q_2(@JvmField val name: String)
