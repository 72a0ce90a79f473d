// Stand-in for kotlin-reflect's class descriptor (dc.n_2): the class id it describes.
package dc

class n_2(@JvmField val classId: f0_2)
