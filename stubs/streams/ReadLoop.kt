// Stand-in for a renamed server-library read loop (a byte source read into a buffer): the members this app calls.
package streams

import kotlinx.coroutines.CompletableJob

interface ReadLoop {
    val source: Source
    val buffer: Buffer
    val completion: CompletableJob
    var closeState: Any?

    interface Source {
        /** Reads up to [byteCount] bytes into [sink]; -1 at the end. */
        fun readAtMostTo(sink: Buffer, byteCount: Long): Long

        fun close()
    }

    interface Buffer {
        val size: Long
    }
}
