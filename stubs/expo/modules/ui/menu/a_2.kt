// Stand-in for an Expo UI menu click action (expo.modules.ui.menu.a_2): runs the click and reports it handled.
package expo.modules.ui.menu

class a_2(@JvmField val onClick: () -> Unit, @JvmField val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick()
        return true
    }
}
