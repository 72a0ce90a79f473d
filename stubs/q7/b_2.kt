// Stand-in for Play services' Rpc (obfuscated q7.b_2): the members this app calls.
package q7

fun interface b_2 {
    /** Sends the request again; the result supports m(executor, continuation). */
    fun a(data: android.os.Bundle?): Chain

    fun interface Chain {
        fun m(executor: Any?, continuation: Any?): Any?
    }
}
