// Stand-in for a renamed UI-toolkit internal (window info implementation): the members this app calls.
package platform

class WindowStateImpl : WindowState {
  var focused: Boolean = false

  fun isFocused(): Boolean = focused
}
