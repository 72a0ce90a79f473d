package com.jalderix.nitro.queueplayer

/** The playback mode as one value; PlaybackAction 22 compares the old one with the new. */
class j1_2(@JvmField val a: PlaybackMode)

/** PlaybackAction 22's outcome when the mode changed (the new engine is applied). */
class k1_2 private constructor() {
  companion object {
    @JvmField
    val a = k1_2()
  }
}

/** PlaybackAction 22's outcome when the mode stayed the same (nothing to apply). */
class l1_2 private constructor() {
  companion object {
    @JvmField
    val a = l1_2()
  }
}
