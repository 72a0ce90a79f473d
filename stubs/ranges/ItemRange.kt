// Stand-in for a renamed UI-toolkit internal (a range of item indices).
package ranges

class ItemRange(val first: Int, val last: Int)
