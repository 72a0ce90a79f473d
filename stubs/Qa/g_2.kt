// Stand-in for Ktor's application request (Qa.g_2): method, uri and the If-Range header.
package Qa

class g_2(
    @JvmField val method: String,
    @JvmField val uri: String,
    @JvmField val ifRange: String?,
)
