// Stand-in for a renamed I/O-library buffer helper: the members this app calls.
package sizes

object BufferMath {
    /** The number of bytes held by [buffer]. */
    @JvmStatic
    fun size(buffer: streams.ReadLoop.Buffer): Long = buffer.size
}
