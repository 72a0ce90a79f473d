/*
 * Runs an action on whichever thread executes this Runnable and hands the outcome to a waiting
 * thread through a shared holder and a latch. The constructor used picks the mode: one stores a
 * Result of the action, and the other stores only a thrown error.
 */
package com.jalderix.nitro.queueplayer

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class BlockingInvokeTask : Runnable {
    private val mode: Int
    private val action: () -> Any?
    private val resultHolder: Ref.ObjectRef<Any?>
    private val latch: CountDownLatch

    // Runs the action and stores a thrown error in the holder.
    constructor(action: () -> Any?, errorHolder: Ref.ObjectRef<Any?>, latch: CountDownLatch) {
        this.mode = 1
        this.action = action
        this.resultHolder = errorHolder
        this.latch = latch
    }

    // Runs the action and stores its outcome as a Result in the holder.
    constructor(
        resultHolder: Ref.ObjectRef<Any?>,
        player: TrackPlayer,
        latch: CountDownLatch,
        action: () -> Any?,
    ) {
        this.mode = 0
        this.resultHolder = resultHolder
        this.latch = latch
        this.action = action
    }

    override fun run() {
        when (mode) {
            0 -> {
                // runCatching captures both a return value and a thrown error, so the countDown
                // below is always reached.
                resultHolder.element = runCatching { action() }
                latch.countDown()
            }
            else -> {
                try {
                    action()
                } catch (t: Throwable) {
                    resultHolder.element = t
                }
                // Counted down after the catch so a waiter is released even when the action
                // throws; on success the holder is left as it was.
                latch.countDown()
            }
        }
    }
}
