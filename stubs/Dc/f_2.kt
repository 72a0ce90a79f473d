// Stand-in for protobuf's coded input (Dc.f_2): reads the stream; a(tag) checks the last tag read.
package Dc

import java.io.InputStream

class f_2(private val stream: InputStream) {
    /** The last tag read; 0 at the end of the input. */
    @JvmField
    var lastTag: Int = 0

    fun readAll(): ByteArray {
        val bytes = stream.readBytes()
        lastTag = 0
        return bytes
    }

    fun a(value: Int) {
        if (lastTag != value) throw s_2("Protocol message end-group tag did not match expected tag.")
    }
}
