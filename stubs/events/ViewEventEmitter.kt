// Stand-in for a renamed react-native-screens internal (a view's event emitter): the members this app calls.
package events

class ViewEventEmitter(val context: Any?, val dispatcher: Any?, val viewTag: Int)
