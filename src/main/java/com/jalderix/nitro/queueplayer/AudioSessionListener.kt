/*
 * Stores a player's new audio session id in the CrossfadeEngine slot chosen by primary, then
 * notifies every engine event listener.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.exoplayer.analytics.AnalyticsListener

internal class AudioSessionListener(
  private val primary: Boolean,
  private val state: CrossfadeEngine,
) : AnalyticsListener {
  override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
    if (primary) state.primarySessionId = audioSessionId else state.secondarySessionId = audioSessionId
    // Read once, so every listener receives the same value.
    val ids = state.audioSessionIds
    state.eventListeners.forEach { it.invoke(ids) }
  }
}
