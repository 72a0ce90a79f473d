/*
 * Drives two loops that repost themselves every 500 ms on the player's main handler. With
 * caseIndex 0, it sends throttled position, duration and buffer readings to progress listeners.
 * These come from the cast session when a backend exists and from the local engine otherwise. It
 * then fires milestone listeners for percentages crossed since the last tick and refreshes the
 * fully-buffered state. With any other index, it turns the sleep timer's mode, end time and the
 * track's remaining time into a Tick for applySleepAction. Each loop ends when its guard no longer
 * allows a repost.
 */
package com.jalderix.nitro.queueplayer

import android.os.SystemClock
import app.cast.ChromecastSession
import app.player.QueuePlayerHolder

// caseIndex 0 polls playback progress, any other value ticks the sleep timer; both reschedule every 500 ms.
class SleepTimerExpiry(private val player: TrackPlayer, private val caseIndex: Int) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // The whole poll, including the repost at the end, runs only while
                // progressPollScheduled is set. Clearing the flag lets the current tick return
                // without reposting, which ends the loop.
                if (player.progressPollScheduled) {
                    // Readings are built only when at least one progress listener is registered.
                    // Milestone tracking below runs either way.
                    if (player.progressListeners.entries.isNotEmpty()) {
                        val seekSettings = player.seekSettings
                        val from = SystemClock.uptimeMillis().toDouble()
                        val interval = if (seekSettings.fast) {
                            seekSettings.fastIntervalMs
                        } else {
                            seekSettings.normalIntervalMs
                        }
                        // Throttle: emit only once the time since lastEmitMs reaches the interval
                        // minus the tolerance. With normalIntervalMs 1000, toleranceMs 100 and
                        // lastEmitMs 10000, a tick at 10500 is skipped (500 < 900) and a tick at
                        // 11000 emits (1000 ≥ 900). The tolerance lets a 500 ms tick that lands
                        // slightly early still count.
                        if (!(from - seekSettings.lastEmitMs < interval - seekSettings.toleranceMs)) {
                            // The timestamp is recorded before any reading is taken, so the next
                            // window starts now even if the engine branch below emits nothing.
                            seekSettings.lastEmitMs = from
                            // A non-null backend means the cast session supplies position and
                            // duration in place of the local engine. Buffered is reported as 0.0
                            // in that case.
                            val cast = QueuePlayerHolder.getBackend()
                            if (cast != null) {
                                val session = cast as ChromecastSession
                                val pos = session.positionMs.value
                                val dur = session.durationMs.value
                                val play = pos / 1000.0
                                // A non-positive cast duration is reported as 0.0 seconds; for
                                // example, 185000 ms becomes 185.0.
                                val pollDur = if (dur <= 0L) 0.0 else dur / 1000.0
                                // NaN fails the comparison below and infinity exceeds
                                // Double.MAX_VALUE, so either is replaced by 0.0.
                                val progress =
                                    PlayerProgress(
                                        if (Math.abs(play) <= Double.MAX_VALUE) play else 0.0,
                                        pollDur,
                                        0.0,
                                    )
                                for (listener in player.progressListeners.entries) {
                                    val invoke = listener.callback
                                    invoke.invoke(progress)
                                }
                            } else {
                                val binding = player.serviceBinding
                                // Without a service binding, no reading is emitted on this tick.
                                if (binding != null) {
                                    val mediaPlayer = binding.getEngine()
                                    // With no tracks or a negative current index, listeners still
                                    // get an all-zero reading.
                                    if (player.tracks.isNotEmpty() && player.currentIndex >= 0) {
                                        val positionMs = mediaPlayer.position
                                        val bufferedMs = mediaPlayer.buffered
                                        val durationMs = mediaPlayer.duration
                                        val play = positionMs / 1000.0
                                        // The sentinel buffered value maps to 0.0; any other value
                                        // is converted from ms to seconds.
                                        val buffered =
                                            if (bufferedMs == -9223372036854775807L) {
                                                0.0
                                            } else {
                                                bufferedMs / 1000.0
                                            }
                                        // Duration is reported only when it is not the sentinel
                                        // and not shorter than the position. For example, position
                                        // 5000 ms with duration 4000 ms gives 0.0 instead of 4.0.
                                        val duration =
                                            if (durationMs != -9223372036854775807L && durationMs >= positionMs) {
                                                durationMs / 1000.0
                                            } else {
                                                0.0
                                            }
                                        val progress =
                                            PlayerProgress(
                                                if (Math.abs(play) <= Double.MAX_VALUE) play else 0.0,
                                                duration,
                                                buffered,
                                            )
                                        for (listener in player.progressListeners.entries) {
                                            val invoke = listener.callback
                                            invoke.invoke(progress)
                                        }
                                    } else {
                                        val progress2 =
                                            PlayerProgress(
                                                0.0,
                                                0.0,
                                                0.0,
                                            )
                                        for (listener in player.progressListeners.entries) {
                                            val invoke = listener.callback
                                            invoke.invoke(progress2)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Milestone detection runs on every tick of this loop, regardless of the
                    // throttle and of whether progress listeners exist.
                    if (player.tracks.isNotEmpty() && player.currentIndex >= 0) {
                        val binding = player.serviceBinding
                        if (binding != null) {
                            val engine = binding.getEngine()
                            val positionMs = engine.position
                            // A negative position skips milestone tracking for this tick.
                            if (positionMs >= 0) {
                                val positionSec = positionMs / 1000.0
                                // resolveDuration's result is treated as seconds, since
                                // positionSec is divided by it. A non-positive value leaves ratio
                                // null, so nothing fires.
                                val duration = player.resolveDuration(engine.duration)
                                val firedPercents = player.progressTracker.firedPercents
                                val ratio = if (duration > 0.0) positionSec / duration else null
                                var arrayList: List<Int> = emptyList()
                                if (ratio != null) {
                                    val lastRatio = player.progressTracker.lastRatio
                                    // The first valid ratio only sets lastRatio. Starting or
                                    // resuming mid-track therefore does not fire every milestone
                                    // already passed.
                                    if (lastRatio == null) {
                                        player.progressTracker.lastRatio = ratio
                                    } else {
                                        val crossed = ArrayList<Int>()
                                        arrayList = crossed
                                        for (percent in ProgressSeekTracker.milestones) {
                                            // A milestone fires when it lies in (lastRatio, ratio]
                                            // and has not fired before. For example, lastRatio
                                            // 0.48 and ratio 0.51 fire 50. A forward seek from 0.1
                                            // to 0.8 fires every unfired milestone in between. A
                                            // backward seek fires none but still lowers lastRatio.
                                            if (percent !in firedPercents && lastRatio < percent / 100.0 && percent / 100.0 <= ratio) {
                                                crossed.add(percent)
                                            }
                                        }
                                        // Crossed milestones are marked as fired even when no
                                        // milestone listener exists, so they are never reported
                                        // later.
                                        firedPercents.addAll(arrayList)
                                        player.progressTracker.lastRatio = ratio
                                    }
                                }
                                // Each crossed percent goes to every milestone listener, together
                                // with the current index as a Double. Percents go out in
                                // milestones order, and for each percent, listeners are called in
                                // registration order.
                                if (arrayList.isNotEmpty() && player.milestoneListeners.entries.isNotEmpty()) {
                                    val indexDouble = player.currentIndex.toDouble()
                                    for (percent in arrayList) {
                                        for (listener in player.milestoneListeners.entries) {
                                            listener.callback.invoke(percent.toDouble(), indexDouble)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    player.updateFullyBuffered()
                    // Each tick is scheduled 500 ms after the previous one finished its work.
                    player.mainHandler.postDelayed(this, 500L)
                }
            }

            else -> {
                // The sleep-timer loop does nothing, and does not repost, when pendingTask is
                // null.
                if (player.pendingTask != null) {
                    val cast = QueuePlayerHolder.getBackend()
                    val rawDurSec: Double
                    val rawPosMs: Long
                    if (cast != null) {
                        val session = cast as ChromecastSession
                        val dur = session.durationMs.value
                        rawDurSec = if (dur <= 0L) 0.0 else dur / 1000.0
                        // Positions are clamped to at least 0, so a negative reading cannot
                        // inflate the remaining time.
                        rawPosMs = maxOf(0L, session.positionMs.value)
                    } else {
                        val binding = player.serviceBinding
                        // Without a binding, the duration falls back to the sentinel and is
                        // treated as unknown.
                        val durationMs = if (binding != null) binding.getEngine().duration else -9223372036854775807L
                        // Engine duration counts only when it is not the sentinel and is positive.
                        // A value of 0.0 marks it unknown, which disables the track-end branches
                        // below.
                        rawDurSec = if (durationMs != -9223372036854775807L && durationMs > 0L) durationMs / 1000.0 else 0.0
                        val binding2 = player.serviceBinding
                        rawPosMs = maxOf(0L, if (binding2 != null) binding2.getEngine().position else 0L)
                    }
                    val positionSec = rawPosMs / 1000.0
                    val timer = player.sleepTimerCore
                    val currentTimeMillis = System.currentTimeMillis()
                    player.applySleepAction(
                        when (timer.mode) {
                            SleepTimerCore.Mode.INACTIVE -> Tick.DEFAULT
                            SleepTimerCore.Mode.END_OF_TRACK -> {
                                // Remaining track time is null when the duration is unknown;
                                // otherwise it is duration minus position, clamped at 0.
                                val remaining = if (!(rawDurSec <= 0.0) && !(positionSec < 0.0)) {
                                    maxOf(0.0, rawDurSec - positionSec)
                                } else {
                                    null
                                }
                                // Within the last minute of the track, switch to a fixed countdown.
                                if (remaining != null && remaining <= 60.0) {
                                    // Example: duration 200 s and position 150 s give 50 s
                                    // remaining, so the mode becomes DURATION with endAt now +
                                    // 50000 ms. Setting armed blocks the one-time extension in the
                                    // DURATION branch for this countdown.
                                    timer.mode = SleepTimerCore.Mode.DURATION
                                    timer.endAt = currentTimeMillis + (remaining * 1000).toLong()
                                    timer.armed = true
                                    Tick(timer.fadeFor(remaining), false, true)
                                } else {
                                    Tick.DEFAULT
                                }
                            }
                            SleepTimerCore.Mode.DURATION -> {
                                val defaultEndAt = timer.endAt
                                // A DURATION timer with no end time cannot count down, so it falls
                                // back to INACTIVE.
                                if (defaultEndAt == null) {
                                    timer.mode = SleepTimerCore.Mode.INACTIVE
                                    Tick.DEFAULT
                                } else {
                                    // secondsLeft uses wall-clock time, unlike the uptime-based
                                    // throttle above, so endAt must hold a currentTimeMillis
                                    // value.
                                    val secondsLeft = (defaultEndAt - currentTimeMillis) / 1000.0
                                    if (secondsLeft > 0.0) {
                                        Tick(timer.fadeFor(secondsLeft), false, false)
                                    } else {
                                        val remaining =
                                            if (!(rawDurSec <= 0.0) && !(positionSec < 0.0)) {
                                                maxOf(0.0, rawDurSec - positionSec)
                                            } else {
                                                null
                                            }
                                        // Once per timer, extend to the end of the current track plus one second.
                                        if (!timer.armed && remaining != null && remaining > 0.0 && remaining <= 60.0) {
                                            timer.armed = true
                                            val grace = 1.0
                                            timer.endAt = currentTimeMillis + ((remaining + grace) * 1000).toLong()
                                            Tick(timer.fadeFor(remaining + grace), false, true)
                                        } else {
                                            // finish() runs before the final Tick(1.0, true, true)
                                            // is built.
                                            timer.finish()
                                            Tick(1.0, true, true)
                                        }
                                    }
                                }
                            }
                        },
                    )
                    val p = player
                    // Only the runnable currently stored in pendingTask reposts. Replacing or
                    // clearing pendingTask therefore stops this instance's loop after its current
                    // tick.
                    if (p.pendingTask === this) {
                        p.mainHandler.postDelayed(this, 500L)
                    }
                }
            }
        }
    }
}
