// Stand-in for Ktor's application call and response (fb.*): the request, attributes, response headers and the content sent.
package fb

class ApplicationCall(@JvmField val request: Qa.g_2) {
    @JvmField
    val attributes: ab.Attributes = ab.Attributes()

    private val response = ApplicationResponse()

    /** The call's response. */
    fun c(): ApplicationResponse = response
}

class ApplicationResponse {
    @JvmField
    val headers: MutableList<Pair<String, String>> = ArrayList()

    /** The content sent, once sent. */
    @JvmField
    var content: Any? = null
}
