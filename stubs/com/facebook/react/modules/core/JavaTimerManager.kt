// Stand-in for React Native's JavaTimerManager: the members this app calls.
package com.facebook.react.modules.core

import android.view.Choreographer
import choreographer.ReactFrameCallbacks

class JavaTimerManager(
    /** The frame callbacks the idle callback is registered with. */
    @JvmField val n: ReactFrameCallbacks,
    /** The idle callback. */
    @JvmField val v: Choreographer.FrameCallback,
) {
    /** Lock guarding [y]. */
    @JvmField
    val q = Any()

    /** Whether [v] is registered. */
    @JvmField
    var y: Boolean = false
}
