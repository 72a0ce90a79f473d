// Stand-in for Firebase's datatransport schedule callback (renamed): the members this app calls.
package transportcallbacks

fun interface TransportCallback {
    /** Told the outcome of scheduling: the failure, or null. */
    fun onSchedule(error: Exception?)
}
