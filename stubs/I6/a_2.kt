// Stand-in for the AVIF reader wrapper (I6.a_2): a reads the whole wrapped reader into a direct buffer.
package I6

import com.github.penfeizhou.animation.io.Reader
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class a_2(private val reader: Reader) : Reader {
    override fun read(buffer: ByteArray, start: Int, byteCount: Int): Int = reader.read(buffer, start, byteCount)

    fun a(): ByteBuffer {
        val out = ByteArrayOutputStream()
        val chunk = ByteArray(8192)
        while (true) {
            val count = read(chunk, 0, chunk.size)
            if (count < 0) break
            out.write(chunk, 0, count)
        }
        val bytes = out.toByteArray()
        return ByteBuffer.allocateDirect(bytes.size).put(bytes).also { it.flip() }
    }
}
