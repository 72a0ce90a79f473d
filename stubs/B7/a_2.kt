// Stand-in for Ktor's header helper (B7.a_2): t appends a response header.
package B7

object a_2 {
    @JvmStatic
    fun t(response: fb.ApplicationResponse, name: String, value: String) {
        response.headers.add(name to value)
    }
}
