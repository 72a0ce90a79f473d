/*
 * Turns Cast session lifecycle events into the controller's callbacks. Starts and resumes go to
 * sessionStartedCallback with the device id. Failures go to sessionErrorCallback as
 * "start-failed:" or "resume-failed:" plus the code. Ends and suspensions go to
 * sessionEndedCallback as strings.
 */
package app.cast

import castlistener.CastRemoteClient
import castlistener.SessionManagerListener
import threading.ThreadChecks

class CastSessionListener(private val controller: CastController) : SessionManagerListener<CastRemoteClient> {
    /**
     * The starting, ending and resuming events are ignored, and only their outcomes are reported.
     */
    override fun onSessionStarting(session: CastRemoteClient) {
    }

    override fun onSessionEnding(session: CastRemoteClient) {
    }

    override fun onSessionEnded(session: CastRemoteClient, error: Int) {
        // Error 0 is reported as plain "ended", and any other code is appended; for example, error
        // 7 gives "ended:7".
        controller.sessionEndedCallback?.invoke(
            if (error == 0) "ended" else "ended:$error",
        )
    }

    override fun onSessionStarted(session: CastRemoteClient, sessionId: String) {
        ThreadChecks.checkMainThread()
        // The reported id is the device id, not the sessionId parameter, and it is empty when the
        // session has no device.
        val startedSessionId = session.castDevice?.deviceId.orEmpty()
        controller.sessionStartedCallback?.invoke(session, startedSessionId)
    }

    override fun onSessionStartFailed(session: CastRemoteClient, error: Int) {
        controller.sessionErrorCallback?.invoke("start-failed:$error")
    }

    override fun onSessionResuming(session: CastRemoteClient, sessionId: String) {
    }

    override fun onSessionResumed(session: CastRemoteClient, wasSuspended: Boolean) {
        ThreadChecks.checkMainThread()
        val resumedSessionId = session.castDevice?.deviceId.orEmpty()
        controller.sessionStartedCallback?.invoke(session, resumedSessionId)
    }

    override fun onSessionResumeFailed(session: CastRemoteClient, error: Int) {
        controller.sessionErrorCallback?.invoke("resume-failed:$error")
    }

    override fun onSessionSuspended(session: CastRemoteClient, reason: Int) {
        controller.sessionEndedCallback?.invoke("suspended:$reason")
    }
}
