// Stand-in for a renamed UI-toolkit internal (the nearest item range state): the members this app calls.
package lazylayout

import runtime.ValueState

class NearRangeState(private var current: Any?) : ValueState {
  override fun getValue(): Any? = current
}
