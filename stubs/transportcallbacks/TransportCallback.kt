// Stand-in for Firebase's datatransport schedule callback (renamed): the members this app calls.
package transportcallbacks

fun interface TransportCallback {
    /** Told that scheduling failed, with the failure. */
    fun onSchedule(error: Exception)
}
