// Stand-in for a renamed UI-toolkit internal (a composition local key): the members this app calls.
package providers

object ProviderLocals {
    @JvmField
    val local: Any = Any()
}
