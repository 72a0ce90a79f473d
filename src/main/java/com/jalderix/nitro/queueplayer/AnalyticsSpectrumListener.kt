/*
 * Forwards each audio session ID change from the player's analytics events to the owner, which
 * stores it and passes it on to every registered listener.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.analytics.AnalyticsListener

@OptIn(UnstableApi::class)
internal class AnalyticsSpectrumListener(
    private val owner: ExoQueuePlayer,
) : AnalyticsListener {
    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        owner.audioSessionId = audioSessionId
        // A session ID of 0 becomes an empty array, so listeners receive no IDs in that case.
        val ids = if (audioSessionId == 0) intArrayOf() else intArrayOf(audioSessionId)
        owner.listeners.forEach { listener -> listener(ids) }
    }
}
