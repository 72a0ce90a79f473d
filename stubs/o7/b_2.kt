// Stand-in for the Cast SDK's Logger (obfuscated o7.b_2): the members this app calls.
package o7

class b_2(@JvmField val a: String) {
    fun c(format: String, vararg args: Any?): String = String.format(java.util.Locale.ROOT, format, *args)
}
