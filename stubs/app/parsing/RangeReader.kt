// Stand-in for a renamed library internal (a reader over a ranged source): the members this app calls.
package app.parsing

import app.ranges.IndexRange

class RangeReader(val source: Source) {
    fun interface Source {
        fun shared(range: IndexRange): Any?
    }
}
