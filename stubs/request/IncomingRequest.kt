// Stand-in for a renamed server-library incoming request: the members this app reads.
package request

interface IncomingRequest {
    val head: Any?
    val output: Any?
    val input: Any?
    val localAddress: Any?
    val remoteAddress: Any?
}
