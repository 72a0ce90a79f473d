// Stand-in for a renamed UI-toolkit internal (saveable state of lazy items): holds what it is built with.
package lazylayout

import saving.StateHolder
import saving.StateRegistry

class SavedItemStates(
  val parent: StateRegistry?,
  val restored: Map<String, List<Any?>>,
  val holder: StateHolder,
)
