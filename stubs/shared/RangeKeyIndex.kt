// Stand-in for a renamed UI-toolkit internal (key index of a lazy layout range): holds what it is built with.
package shared

import ranges.ItemRange

class RangeKeyIndex(val range: ItemRange, val content: Any?)
