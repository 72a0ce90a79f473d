// Stand-in for Compose UI's AnnotatedString.Range (obfuscated n1.e_2): an item (a) from b to c.
package n1

class e_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)
