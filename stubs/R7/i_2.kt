// Stand-in for Play services' TaskCompletionSource (obfuscated R7.i_2): the members this app calls.
package R7

class i_2 {
    var failure: Exception? = null

    /** setException. */
    fun a(e: Exception) {
        failure = e
    }
}
