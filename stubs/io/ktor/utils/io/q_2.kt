// Stand-in for a renamed server-library copy job (a byte source into a channel through a buffer pool): the members this app calls.
package io.ktor.utils.io

import pooling.BufferPool

class q_2(
    private val source: V_2,
    private val pool: BufferPool,
    private val channel: m_2,
    private val limit: Long,
) {
    /** Runs the copy; [flushEach] flushes after each chunk. Not available in this build. */
    fun d(flushEach: Boolean): Any? =
        throw UnsupportedOperationException("server library byte copy is not part of this build")
}
