// Stand-in for a renamed UI-toolkit draw scope: the members this app calls.
package nodes

interface DrawNodeScope {
    fun drawContent()
}
