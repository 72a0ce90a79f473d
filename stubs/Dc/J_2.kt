// Stand-in for Kotlin's NoWhenBranchMatchedException under an obfuscated name (Dc.J_2).
package Dc

class J_2(@JvmField val kind: Int) : RuntimeException()
