// Stand-in for a renamed UI-toolkit internal (a pause condition for precomposition).
package F4

fun interface e_2 {
    fun shouldPause(): Boolean
}
