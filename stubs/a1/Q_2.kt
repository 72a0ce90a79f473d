// Stand-in for a renamed UI-toolkit internal (a subcomposition slot value, obfuscated a1.Q_2).
package a1

class Q_2(@JvmField val value: Any?)
