// Stand-in for a renamed UI-toolkit internal (a pointer input change): the members this app calls.
package pointer

class PointerChange {
    var consumed: Boolean = false

    fun consume() {
        consumed = true
    }
}
