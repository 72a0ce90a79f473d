// Stand-in for a server library's Cookie header parsing (renamed http.CookieHeaders): the members this app calls.
package http

object CookieHeaders {
    /**
     * One cookie of a Cookie header: group 1 the name, group 2 the value (quoted or not), which
     * may be absent.
     */
    @JvmField
    val pattern = Regex("""(?:^|;)\s*([^;=\s]+)\s*(?:=\s*("[^"]*"|[^;]*))?""")
}
