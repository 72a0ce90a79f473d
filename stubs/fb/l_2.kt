// Stand-in for Ktor's whole-content response (fb.l_2): the content sent unchanged for a request.
package fb

class l_2(@JvmField val request: Qa.g_2)
