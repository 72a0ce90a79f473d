// Stand-in for Ktor's status-only response (Ya.i_2): a response carrying only its status.
package Ya

class i_2(@JvmField val status: Na.A_2)
