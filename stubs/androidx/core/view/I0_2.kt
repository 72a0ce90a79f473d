// Stand-in for AndroidX's WindowInsetsControllerCompat under its R8 name (androidx.core.view.I0_2): the members this app calls, on the real controller.
package androidx.core.view

/** a hides and b shows the system bars of the given WindowInsetsCompat.Type mask. */
class I0_2(@JvmField val controller: WindowInsetsControllerCompat) {
    fun a(types: Int) {
        controller.hide(types)
    }

    fun b(types: Int) {
        controller.show(types)
    }
}
