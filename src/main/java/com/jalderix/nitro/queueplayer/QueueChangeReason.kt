/*
 * Six queue-change causes, each with an integer value from 0 to 5 equal to its declaration
 * position; Keep and DoNotStrip stop shrinkers from removing them.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * The reason why the queue changed.
 */
@Suppress("RedundantVisibilityModifier")
@DoNotStrip
@Keep
enum class QueueChangeReason(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip @Keep SET_QUEUE(0),
  @DoNotStrip @Keep ADD(1),
  @DoNotStrip @Keep REMOVE(2),
  @DoNotStrip @Keep MOVE(3),
  @DoNotStrip @Keep CLEAR(4),
  @DoNotStrip @Keep SHUFFLE(5);

  companion object
}
