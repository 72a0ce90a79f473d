// Stand-in for AppCompat's support ActionMode (obfuscated dc.f0_2).
package dc

open class f0_2
