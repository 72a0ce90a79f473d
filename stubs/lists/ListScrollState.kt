// Stand-in for a renamed UI-toolkit internal (lazy list state): the members this app calls.
package lists

import lazylayout.NearRangeState

class ListScrollState(val position: Position) {
  class Position(val nearRange: NearRangeState)
}
