package castmedia

import android.content.Context

/** The media state of one cast session: its id, under which the session's media are sent. */
class CastMediaSession(val context: Context, val sessionId: String)
