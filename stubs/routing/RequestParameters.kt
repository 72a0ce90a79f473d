// Stand-in for a server library's request with extra parameters (renamed package routing): the members this app calls.
package routing

import http.Parameters

/** A request URL with its query [parameters]. */
class RequestUrl(@JvmField val parameters: Parameters)

class RequestParameters(
    @JvmField val url: RequestUrl,
    @JvmField val extraParameters: Parameters,
)
