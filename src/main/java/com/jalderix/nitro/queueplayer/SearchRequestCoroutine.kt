/*
 * Runs a media search with a 20 second limit, then completes the given future with the result of
 * applying the found items to the track player.
 */
package com.jalderix.nitro.queueplayer

import android.util.Log
import androidx.media3.common.MediaItem
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import search.SearchTask

class SearchRequestCoroutine(private val service: PlaybackService, private val playWhenReady: Boolean, private val future: SettableFuture<List<MediaItem>>, private val searchService: PlaybackService, private val searchRequest: MediaSearchRequest) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A timeout, a null result or any other exception becomes an empty list, so the future is
        // still set with whatever applyToTrackPlayer returns for no items.
        val results = try {
            withTimeoutOrNull(20_000L, SearchTask(searchService, searchRequest, 22)) as List<MediaItem>?
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Log.w("QueuePlayer.Service", "onPlayFromSearchRequest threw — surfacing empty result", t)
            null
        } ?: emptyList()
        future.set(PlaybackService.applyToTrackPlayer(service, results, playWhenReady))
        return Unit
    }
}
