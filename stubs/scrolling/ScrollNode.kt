// Stand-in for a renamed UI-toolkit internal (a scrollable node): the members this app calls.
package scrolling

import coords.LayoutArea

interface ScrollNode {
  /** The part of [area] this node brings into view. */
  fun boundsOf(area: LayoutArea): LayoutArea
}
