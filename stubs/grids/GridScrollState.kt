// Stand-in for a renamed UI-toolkit internal (lazy grid state): the members this app calls.
package grids

class GridScrollState(val position: Position) {
  class Position(val nearRange: Any?)
}
