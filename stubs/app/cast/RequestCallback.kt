// Stand-in for a Cast SDK internal (a request's result callback, under the app's renamed name): the members this app calls.
package app.cast

interface RequestCallback {
    /** One attempt of the request ended in [state], with its [data], after [elapsed] ms. */
    fun reportAttempt(sessionId: String?, requestType: Long, state: Int, data: Any?, elapsed: Long, timestamp: Long)

    /** How long request [requestId] took. */
    fun reportTiming(sessionId: String?, requestId: Long, elapsed: Long, timestamp: Long)
}
