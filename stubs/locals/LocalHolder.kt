// Stand-in for a renamed UI-toolkit internal (a composition local key): the members this app calls.
package locals

object LocalHolder {
    @JvmField
    val local: Any = Any()
}
