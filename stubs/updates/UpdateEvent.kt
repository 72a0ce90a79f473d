// Stand-in for a renamed library event type handed to an EventSink.
package updates

interface UpdateEvent
