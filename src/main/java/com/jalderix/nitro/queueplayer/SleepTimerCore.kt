package com.jalderix.nitro.queueplayer

/**
 * The sleep timer's state: what it waits for ([mode]), when it ends ([endAt], wall-clock ms),
 * whether its one extension to the end of the playing track was used ([active]), and whether it
 * ran out ([finished]).
 */
class SleepTimerCore {
  enum class Mode {
    INACTIVE,
    END_OF_TRACK,
    DURATION,
  }

  @JvmField
  var mode: Mode = Mode.INACTIVE

  @JvmField
  var endAt: Long? = null

  @JvmField
  var active: Boolean = false

  @JvmField
  var finished: Boolean = false

  /** [endAt] and [active] under the names the duration command and the ticks use. */
  var endTimeMs: Long? by this::endAt
  var paused: Boolean by this::active
  var armed: Boolean by this::active

  /** The volume for [secondsLeft] seconds before the end: full until the last [FADE_SECONDS], then down to 0. */
  fun fadeFor(secondsLeft: Double): Double = (secondsLeft / FADE_SECONDS).coerceIn(0.0, 1.0)

  /** The timer ran out: it goes inactive and is marked finished. */
  fun finish() {
    reset()
    finished = true
  }

  /** Cancels the timer. */
  fun reset() {
    mode = Mode.INACTIVE
    endAt = null
    armed = false
    finished = false
  }

  companion object {
    const val FADE_SECONDS = 10.0
  }
}
