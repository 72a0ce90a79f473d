// Stand-in for a renamed UI-toolkit internal (lazy grid item provider): holds what it is built with.
package grids

import shared.RangeKeyIndex

class GridItemSource(val state: GridScrollState, val content: GridContent, val keyIndex: RangeKeyIndex)
