// Stand-in for a renamed server I/O internal (a closable channel handle): the members this app calls.
package app.io

interface ChannelHandle {
    fun close()
}
