// Stand-in for a renamed library event sink: the members this app calls.
package events

interface EventSink {
    fun dispatch(event: Any?, value: Any?)
}
