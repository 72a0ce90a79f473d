// Stand-in for a server library's request (renamed requests.CookieRequest): the members this app calls.
package requests

/** The headers of a request, by name. */
fun interface HeaderValues {
    /** Every value of header [name], in order, or null when it is absent. */
    fun getAll(name: String): List<String>?
}

/** The call a request belongs to. */
fun interface RequestCall {
    fun headers(): HeaderValues
}

class CookieRequest(@JvmField val call: RequestCall)
