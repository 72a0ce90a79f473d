// Stand-in for Ktor's RequestConnectionPoint (renamed): the members this app reads.
package app.http

/**
 * Members are functions here, unlike Ktor, where they are properties.
 */
interface ConnectionPoint {
    fun getHost(): String

    fun getPort(): Int

    fun getVersion(): String

    fun getUri(): String

    fun getMethod(): HttpMethod

    fun getProtocol(): String

    fun getProtocolVersion(): Int

    fun getLocalPort(): Int

    fun getLocalHost(): String

    fun getLocalAddress(): String

    fun getServerHost(): String

    fun getRemoteHost(): String

    fun getRemoteAddress(): String

    fun getRemotePort(): Int
}
