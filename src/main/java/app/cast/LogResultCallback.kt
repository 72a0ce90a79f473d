/*
 * Handles results of remote media requests where nothing waits on the outcome. It only logs a
 * warning with the operation name and both status fields when a request fails while the session is
 * still open.
 */
package app.cast

import android.util.Log
import apiresult.ApiResult
import apiresult.ApiResultCallback
import castclient.MediaChannelResult

/**
 * Logs a failed remote media request unless the session is closed.
 */
internal class LogResultCallback(
    val session: ChromecastSession,
    val operation: String,
) : ApiResultCallback {
    override fun onResult(result: ApiResult) {
        val jResult = result as MediaChannelResult
        if (!session.closed && !jResult.status.b()) {
            Log.w("ChromecastSession", "${operation} failed: ${jResult.status.l} ${jResult.status.m}")
        }
    }
}
