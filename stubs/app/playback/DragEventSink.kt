// Stand-in for a renamed UI-toolkit channel of drag events: the members this app calls.
package app.playback

import kotlinx.coroutines.channels.SendChannel

interface DragEventSink {
    val channel: SendChannel<Any?>

    companion object {
        /** Offers [event] to [sink]'s channel. */
        @JvmStatic
        fun send(sink: DragEventSink, event: Any?) {
            sink.channel.trySend(event)
        }
    }
}
