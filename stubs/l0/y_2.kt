// Stand-in for a renamed UI-toolkit derived state: the members this app calls.
package l0

interface y_2 {
    fun getValue(): Any?
}
