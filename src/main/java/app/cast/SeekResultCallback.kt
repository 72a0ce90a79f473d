/*
 * Handles the result of a seek, and ignores the result entirely once the session is closed. On
 * success it sends the target position on eventChannel without suspending. On failure it logs a
 * warning with both status fields.
 */
package app.cast

import android.util.Log
import apiresult.ApiResult
import apiresult.ApiResultCallback
import castclient.MediaChannelResult

/**
 * Reports a completed seek to the session, or logs a failed one.
 */
internal class SeekResultCallback(
    val session: ChromecastSession,
    val positionMs: Long,
) : ApiResultCallback {
    override fun onResult(result: ApiResult) {
        val jResult = result as MediaChannelResult
        if (!session.closed) {
            if (jResult.status.b()) {
                session.eventChannel.trySend(positionMs)
            } else {
                Log.w("ChromecastSession", "seekTo($positionMs) failed: ${jResult.status.l} ${jResult.status.m}")
            }
        }
    }
}
