// Stand-in for a renamed library internal (a factory chosen by index): the members this app calls.
package factories

class IndexedFactory(val index: Int)
