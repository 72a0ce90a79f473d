// Stand-in for a renamed UI-toolkit internal (a precomposed slot handle, obfuscated a1.n0_2).
package a1

class n0_2(@JvmField val slotId: Any?)
