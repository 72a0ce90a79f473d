// Stand-in for a renamed UI-toolkit observer of a text-input session (s1.A_2): holds its holder and target.
package s1

class A_2(@JvmField val holder: Any?, @JvmField val target: Any?)
