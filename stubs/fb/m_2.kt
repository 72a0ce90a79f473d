// Stand-in for Ktor's multipart byte-ranges response (fb.m_2).
package fb

import kotlin.coroutines.CoroutineContext

class m_2(
    @JvmField val context: CoroutineContext,
    @JvmField val response: ApplicationResponse,
    @JvmField val request: Qa.g_2,
    @JvmField val ranges: List<LongRange>,
    @JvmField val fullLength: Long,
    @JvmField val boundary: String,
)

/** A single-range response. */
class PartialContent(@JvmField val request: Qa.g_2, @JvmField val range: LongRange, @JvmField val fullLength: Long)
