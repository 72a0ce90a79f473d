// Stand-in for a renamed UI-toolkit internal (a text field's core node): the members this app calls.
package fields

class FieldCoreNode(val cursorBlink: CursorBlink) {
  var focused: Boolean = false

  interface CursorBlink {
    fun restart()
  }
}
