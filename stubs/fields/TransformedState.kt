// Stand-in for a renamed UI-toolkit internal (a transformed text field state): the members this app calls.
package fields

import fieldtext.FieldText
import runtime.ValueState

class TransformedState(val source: Source, val affinity: ValueState) {
  fun interface Source {
    fun currentText(): FieldText
  }
}
