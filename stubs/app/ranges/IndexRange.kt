// Stand-in for a renamed library internal (an index range).
package app.ranges

class IndexRange(val start: Int, val end: Int)
