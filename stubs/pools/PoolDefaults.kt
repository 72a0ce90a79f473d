// Stand-in for a renamed server-library holder of the default buffer pool: the members this app reads.
package pools

import pooling.BufferPool

object PoolDefaults {
    @JvmField
    val bufferPool: BufferPool = object : BufferPool {}
}
