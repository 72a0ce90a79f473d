// Stand-in for an R8-merged name (dc.f0_2): AppCompat's support ActionMode, and the class id kotlin-reflect looks class descriptors up by.
package dc

open class f0_2
