/*
 * Suppresses a key command that repeats the previous one from the same channel within a merge
 * window. shouldAccept compares each command with the last one seen and returns false for such a
 * repeat. Callers log drops separately through recordDroppedRepeat, which feeds lastMetrics and
 * getLastDroppedRepeat. The command state sits behind one lock.
 */
package com.jalderix.nitro.queueplayer

import android.view.KeyEvent
import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * mergeWindowMs is the inclusive gap, 220 ms by default, within which a command is checked against
 * the previous one.
 */
internal class RemoteCommandDeduper(
    private val mergeWindowMs: Long = 220L,
) {
    enum class Channel {
        SESSION_KEY,
        BROADCAST
    }

    /**
     * coalescedRepeats counts drops since the last command that fell outside the window or was the
     * first one seen.
     */
    private data class LastAcceptedCommand(
        val channel: Channel,
        val keyCode: Int,
        val action: Int,
        val timestampMs: Long,
        val coalescedRepeats: Int
    )

    private val lock = Any()
    /**
     * Holds the last command seen by shouldAccept, whether dropped or not; its timestamp starts
     * the window for the next call.
     */
    private var lastAccepted: LastAcceptedCommand? = null
    private var lastDroppedRepeat: LastAcceptedCommand? = null

    /**
     * Replaced by a new Metrics value on each recordDroppedRepeat; it starts at zero repeats with
     * null details.
     */
    var lastMetrics: Metrics = Metrics(
        mergeWindowMs = mergeWindowMs.toDouble(),
        coalescedRepeatCount = 0.0,
        lastCoalescedKeyCode = null,
        lastCoalescedAction = null,
        lastCoalescedAtEpochMs = null,
        observedAtEpochMs = System.currentTimeMillis().toDouble()
    )
        private set

    data class Metrics(
        @get:Keep
        @DoNotStrip
        val mergeWindowMs: Double,
        @get:Keep
        @DoNotStrip
        val coalescedRepeatCount: Double,
        @get:Keep
        @DoNotStrip
        val lastCoalescedKeyCode: Double?,
        @get:Keep
        @DoNotStrip
        val lastCoalescedAction: Double?,
        @get:Keep
        @DoNotStrip
        val lastCoalescedAtEpochMs: Double?,
        @get:Keep
        @DoNotStrip
        val observedAtEpochMs: Double,
    )

    /**
     * Returns false only when the channel, key code and action all match the previous command at
     * most mergeWindowMs later. Every call becomes the new previous command, so the window slides:
     * with 220 ms, a SESSION_KEY down at 1000 is accepted, the same at 1100 is dropped, and the
     * same at 1300 is dropped too, being 200 ms after 1100.
     */
    fun shouldAccept(
        channel: Channel,
        keyCode: Int,
        action: Int,
        timestampMs: Long
    ): Boolean {
        synchronized(lock) {
            val previous = lastAccepted
            if (previous == null) {
                lastAccepted = LastAcceptedCommand(
                    channel = channel,
                    keyCode = keyCode,
                    action = action,
                    timestampMs = timestampMs,
                    coalescedRepeats = 0
                )
                return true
            }

            // A timestamp earlier than the previous one gives a negative gap and so counts as
            // inside the window.
            val inWindow = timestampMs - previous.timestampMs <= mergeWindowMs
            if (!inWindow) {
                lastAccepted = LastAcceptedCommand(
                    channel = channel,
                    keyCode = keyCode,
                    action = action,
                    timestampMs = timestampMs,
                    coalescedRepeats = 0
                )
                return true
            }

            // A volume-key BROADCAST right after a non-volume SESSION_KEY down is accepted here,
            // ahead of the duplicate check, and keeps the repeat count.
            val criticalOverrideBroadcast =
                channel == Channel.BROADCAST &&
                    previous.channel == Channel.SESSION_KEY &&
                    previous.action == KeyEvent.ACTION_DOWN &&
                    previous.keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                    previous.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                    previous.keyCode != KeyEvent.KEYCODE_VOLUME_MUTE &&
                    (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                        keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                        keyCode == KeyEvent.KEYCODE_VOLUME_MUTE)

            // Protegido: no colapsar um BROADCAST critico de volume com media-key key event.
            if (criticalOverrideBroadcast) {
                lastAccepted = LastAcceptedCommand(
                    channel = channel,
                    keyCode = keyCode,
                    action = action,
                    timestampMs = timestampMs,
                    coalescedRepeats = previous.coalescedRepeats
                )
                return true
            }

            // Commands from different channels never count as duplicates, even with the same key
            // and action.
            val isLikelySameSourcePath = when (channel) {
                Channel.BROADCAST -> previous.channel == Channel.BROADCAST
                Channel.SESSION_KEY -> previous.channel == Channel.SESSION_KEY
            }

            val duplicated =
                isLikelySameSourcePath &&
                    previous.keyCode == keyCode &&
                    previous.action == action

            // A drop still replaces lastAccepted, moving the window start to this timestamp and
            // adding one to coalescedRepeats.
            if (duplicated) {
                lastAccepted = LastAcceptedCommand(
                    channel = channel,
                    keyCode = keyCode,
                    action = action,
                    timestampMs = timestampMs,
                    coalescedRepeats = previous.coalescedRepeats + 1
                )
            } else {
                lastAccepted = LastAcceptedCommand(
                    channel = channel,
                    keyCode = keyCode,
                    action = action,
                    timestampMs = timestampMs,
                    coalescedRepeats = previous.coalescedRepeats
                )
            }

            return !duplicated
        }
    }

    /**
     * After this, getLastDroppedRepeat returns null until the next recordDroppedRepeat;
     * lastMetrics is left unchanged.
     */
    fun clearLastDroppedRepeat() {
        synchronized(lock) {
            lastDroppedRepeat = null
        }
    }

    /**
     * shouldAccept does not call this; a caller records a dropped command here, which sets the
     * last dropped repeat and adds one to coalescedRepeatCount.
     */
    fun recordDroppedRepeat(
        channel: Channel,
        keyCode: Int,
        action: Int,
        timestampMs: Long
    ) {
        synchronized(lock) {
            lastDroppedRepeat = LastAcceptedCommand(
                channel = channel,
                keyCode = keyCode,
                action = action,
                timestampMs = timestampMs,
                coalescedRepeats = 1
            )
            // observedAtEpochMs is the wall clock at recording time, while lastCoalescedAtEpochMs
            // is the timestamp the caller passed in.
            lastMetrics = Metrics(
                mergeWindowMs = mergeWindowMs.toDouble(),
                coalescedRepeatCount = lastMetrics.coalescedRepeatCount + 1,
                lastCoalescedKeyCode = keyCode.toDouble(),
                lastCoalescedAction = action.toDouble(),
                lastCoalescedAtEpochMs = timestampMs.toDouble(),
                observedAtEpochMs = System.currentTimeMillis().toDouble()
            )
        }
    }

    /**
     * Returns a copy with the timestamp as a Double, or null if nothing has been recorded since
     * the start or the last clear.
     */
    fun getLastDroppedRepeat(): LastDroppedRepeat? {
        synchronized(lock) {
            val dropped = lastDroppedRepeat ?: return null
            return LastDroppedRepeat(
                channel = dropped.channel,
                keyCode = dropped.keyCode,
                action = dropped.action,
                timestampMs = dropped.timestampMs.toDouble(),
            )
        }
    }

    data class LastDroppedRepeat(
        val channel: Channel,
        val keyCode: Int,
        val action: Int,
        val timestampMs: Double,
    )
}
