// Stand-in for a Cast SDK internal (tracks the request in flight, under the app's renamed name): the members this app calls.
package app.cast

open class RequestTracker {
    /** The request in flight; cleared once its result is reported. */
    @JvmField
    var currentRequest: Any? = null
}
