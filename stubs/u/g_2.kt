// Stand-in for a renamed UI-toolkit animation result: the members this app reads.
package u

class g_2(@JvmField val a: Any?, @JvmField val b: f_2)
