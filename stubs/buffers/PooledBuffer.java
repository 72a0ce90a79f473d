// Stand-in for Fresco's PooledByteBuffer (renamed buffers.PooledBuffer): the members this app calls.
package buffers;

import java.nio.ByteBuffer;

public interface PooledBuffer {
    ByteBuffer byteBuffer();

    long nativePointer();

    int size();
}
