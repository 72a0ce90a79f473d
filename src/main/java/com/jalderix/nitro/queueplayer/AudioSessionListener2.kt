/*
 * Stores each new audio session id on the owner as selectedIndex and sends it to every callback
 * the owner holds.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.exoplayer.analytics.AnalyticsListener

internal class AudioSessionListener2(private val owner: ExoQueuePlayer2) : AnalyticsListener {

    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        owner.selectedIndex = audioSessionId
        // A zero id goes out as an empty array and any other id as a one-element array.
        val ids = if (audioSessionId == 0) intArrayOf() else intArrayOf(audioSessionId)
        owner.callbacks.forEach { it(ids) }
    }
}
