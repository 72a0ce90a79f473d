// Stand-in for a renamed UI-toolkit entry (two values and a key).
package B0

class c_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
