// Stand-in for a renamed UI-toolkit internal (arrangements): the members this app calls.
package foundation

object Arrangements {
    @JvmStatic fun spacedBy(space: Float): Any = listOf("spacedBy", space)
}
