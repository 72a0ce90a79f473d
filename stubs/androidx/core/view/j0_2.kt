// Stand-in for an R8-renamed AndroidX window-insets holder (androidx.core.view.j0_2): the members TaskDispatcher kind 1 calls.
package androidx.core.view

/** Insets on four sides in pixels; b() gives them as a, b, c, d = left, top, right, bottom. */
class j0_2(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    fun b(): Sides = Sides(left, top, right, bottom)

    /** Whether the soft keyboard is to be shown. */
    var imeVisible: Boolean = true
        private set

    /** Sets whether the soft keyboard is to be shown. */
    fun a(visible: Boolean) {
        imeVisible = visible
    }

    class Sides(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
}
