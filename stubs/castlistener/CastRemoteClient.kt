// Stand-in for the Cast SDK's CastSession as this app reaches it: the members this app calls.
package castlistener

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastRemoteClient(val castSession: CastSession) {
    val remoteMediaClient: RemoteMediaClient?
        get() = castSession.remoteMediaClient

    /** The session's analytics tracker, when one is attached. */
    var sessionTracker: SessionTracker? = null

    /** Holds the cast context the analytics go to ([l]). */
    class SessionTracker(val l: Any?)
}
