// Stand-in for a renamed UI-toolkit page of entries and its next key.
package B0

class a_2(@JvmField val entries: List<*>, @JvmField val next: Any?)
