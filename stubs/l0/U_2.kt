// Stand-in for a renamed UI-toolkit read record (obfuscated l0.U_2): the value read and its scope.
package l0

class U_2(@JvmField val value: Any?, @JvmField val scope: kd.t_2)
