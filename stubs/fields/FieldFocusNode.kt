// Stand-in for a renamed UI-toolkit internal (a text field's focus node): the members this app calls.
package fields

class FieldFocusNode(val focusNode: FocusNode) {
  class FocusNode(val target: Any?) {
    var attached: Boolean = false
  }
}
