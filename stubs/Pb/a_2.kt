// Stand-in for Ktor's partial-content helpers (Pb.a_2): If-Range check, single-range reply and the call's response.
package Pb

object a_2 {
    /** Whether the request's If-Range, if any, matches the content's entity tag. */
    @JvmStatic
    fun e(request: Qa.g_2, content: Ta.c_2): Boolean = request.ifRange == null || request.ifRange == content.entityTag

    /** Answers with the single [range] and its Content-Range header. */
    @JvmStatic
    fun y(call: fb.a_2, request: Qa.g_2, range: LongRange, length: Long) {
        B7.a_2.t(call.b.c(), "Content-Range", D7.f_2.g(range, length, "bytes"))
        call.a(fb.PartialContent(request, range, length))
    }

    @JvmStatic
    fun p(call: fb.ApplicationCall): fb.ApplicationResponse = call.c()
}
