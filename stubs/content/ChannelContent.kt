// Stand-in for a renamed server-library response content read from a channel: the members this app calls.
package content

interface ChannelContent {
    fun readFrom(): io.ktor.utils.io.ByteReadChannel
}
