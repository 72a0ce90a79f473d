// Stand-in for an R8-merged helper (obfuscated q8.f_2): a kind, passed to a client's constructor.
package q8

class f_2(@JvmField val kind: Int)
