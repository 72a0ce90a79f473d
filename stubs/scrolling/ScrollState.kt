// Stand-in for a renamed library type (scrolling.ScrollState): the members TaskDispatcher kind 20 reads.
package scrolling

class ScrollState(val values: Any, val key: Any)
