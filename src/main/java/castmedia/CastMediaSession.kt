package castmedia

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** The media state of one cast session: its id, and the local files it has registered with [server]. */
class CastMediaSession(val context: Context, val sessionId: String, private val server: CastFileServer) {
    /** The token of each local file path, registered once per session. */
    private val tokens = ConcurrentHashMap<String, String>()

    /** The URL under [baseUrl] at which the server answers with the file at [path], as [mimeType]. */
    fun urlFor(path: String, mimeType: String, baseUrl: String): String {
        val token = tokens.getOrPut(path) { server.register(File(path), mimeType) }
        return baseUrl.trimEnd('/') + "/" + Uri.encode(File(path).name) + "?token=" + token
    }
}
