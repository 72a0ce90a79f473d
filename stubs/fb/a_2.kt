// Stand-in for Ktor's partial-content pipeline context (fb.a_2): b is the call, a sends a response content.
package fb

class a_2(@JvmField val b: ApplicationCall) {
    fun a(content: Any) {
        b.c().content = content
    }
}
