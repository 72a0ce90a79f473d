// Stand-in for a renamed library channel writer: the members this app calls.
package app.input

interface ChannelWriter {
    val id: Any?

    fun consume()
}
