// Stand-in for a renamed UI-toolkit pointer input scope: the members this app calls.
package input

interface InputScope {
    fun isInBounds(): Boolean
}
