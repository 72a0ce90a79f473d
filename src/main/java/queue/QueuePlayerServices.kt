package queue

import android.content.Context
import castmedia.CastMediaSession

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

    fun openSession(context: Context, sessionId: String): CastMediaSession = CastMediaSession(context, sessionId)
}
