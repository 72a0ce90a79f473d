// Stand-in for a renamed UI-toolkit internal (lazy list item provider): holds what it is built with.
package lists

import shared.RangeKeyIndex

class ListItemSource(val state: ListScrollState, val content: ListContent, val keyIndex: RangeKeyIndex)
