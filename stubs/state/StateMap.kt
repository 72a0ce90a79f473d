// Stand-in for a keyed state map of a library (renamed package): the constructor this app calls.
package state

class StateMap(initialCapacity: Int) : HashMap<Any?, Any?>(initialCapacity)
