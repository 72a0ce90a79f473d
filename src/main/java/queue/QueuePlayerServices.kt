package queue

import android.content.Context
import castmedia.CastFileServer
import castmedia.CastMediaSession
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/** Services the remote (cast) players share. */
object QueuePlayerServices {
    @JvmStatic
    val castMediaProvider: CastMediaProvider = CastMediaProvider()
}

/** Settings for media sent to a cast receiver. */
class CastConfig(
    /** Base URL under which track URLs that are not absolute http(s) URLs are served, or null. */
    val mediaBaseUrl: String?,
)

/** Opens the per-session media state of a cast session; [castConfig] says how tracks are served. */
class CastMediaProvider {
    @Volatile
    var castConfig: CastConfig? = null

    /** The file server that the receivers fetch local tracks from. */
    private val fileServer = CastFileServer()

    /**
     * The first session starts the file server on this device's network address and points
     * [castConfig] at it.
     */
    @Synchronized
    fun openSession(context: Context, sessionId: String): CastMediaSession {
        if (castConfig == null) {
            val host = networkAddress().hostAddress
            castConfig = CastConfig("http://$host:${fileServer.start(host)}/")
        }
        return CastMediaSession(context, sessionId, fileServer)
    }

    /** The IPv4 address of the first network interface that is up and not loopback; loopback without one. */
    private fun networkAddress(): InetAddress =
        NetworkInterface.getNetworkInterfaces().asSequence()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.asSequence() }
            .firstOrNull { it is Inet4Address && !it.isLinkLocalAddress }
            ?: InetAddress.getLoopbackAddress()
}
