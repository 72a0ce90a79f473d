package castlistener

import app.cast.ChromecastSession
import app.cast.PlayerStateCallback
import app.cast.RemotePlayerHandler
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * The status callback a ChromecastSession registers on its receiver's media client ([kind] 1):
 * player state, duration, end reasons and media errors go through CastCallbackAdapter kind 3 into
 * the session's flows; the position, the stream volume and the current queue index are copied from each status
 * update.
 */
class SessionCallback(
    val kind: Int,
    private val session: ChromecastSession,
) : RemoteMediaClient.Callback() {
    private val client: RemoteMediaClient?
        get() = session.sdkSession.remoteMediaClient

    private val adapter: CastCallbackAdapter by lazy {
        CastCallbackAdapter(
            3,
            RemotePlayerHandler(
                client,
                PlayerStateCallback(session, 0),
                PlayerStateCallback(session, 2),
                PlayerStateCallback(session, 3),
                PlayerStateCallback(session, 4),
            ),
        )
    }

    override fun onStatusUpdated() {
        adapter.onStatusUpdated()
        val client = client ?: return
        // The index goes first, so a position read with it belongs to that item.
        client.mediaStatus?.let { status ->
            session.volumeFlow.value = status.streamVolume.toFloat()
            status.getIndexById(status.currentItemId)?.let { session.currentIndexFlow.value = it }
        }
        PlayerStateCallback(session, 1).invoke(client.approximateStreamPosition)
    }

    override fun onSendingRemoteMediaRequest() = adapter.onSendingRemoteMediaRequest()

    override fun onMediaError(mediaError: MediaError) = adapter.onMediaError(mediaError)
}
