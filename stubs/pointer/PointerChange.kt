// Stand-in for a renamed UI-toolkit pointer input change: the members this app reads and calls.
package pointer

open class PointerChange(open val position: Long = 0L) {
    var consumed: Boolean = false

    fun consume() {
        consumed = true
    }
}
