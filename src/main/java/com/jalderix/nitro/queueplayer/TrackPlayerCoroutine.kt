/*
 * Maps an integer index to one action object handed to instance.runOnPlayer. Indices 0 through 6
 * use SeamlessTransitionAction with fixed codes, while 7 through 10 and every other index use
 * PlayerCommandTask. Only index 0 waits, joining the job from its first action before it submits a
 * second. Index 1 also clears the queue through QueueSessionBridge afterwards.
 */
package com.jalderix.nitro.queueplayer

import kotlinx.coroutines.Job
import app.player.QueueSessionBridge

// Runs one of the player's suspend actions, chosen by index
class TrackPlayerCoroutine(
    private val index: Int,
    private val instance: TrackPlayer
) {

    /**
     * Most branches yield Unit, but indices 3 and 8 return whatever runOnPlayer returned.
     */
    suspend fun run(): Any? = when (index) {
        // The first result is cast to Job?. A null result skips the join; otherwise the second
        // action is submitted only after that job completes.
        0 ->{
            (instance.runOnPlayer(
                SeamlessTransitionAction(
                    instance,
                    20
                )
            ) as Job?)?.join()
            instance.runOnPlayer(
                SeamlessTransitionAction(
                    instance,
                    21
                )
            )
            Unit
        }
        1 ->{
            instance.runOnPlayer(
                SeamlessTransitionAction(
                    instance,
                    22
                )
            )
            // Runs after runOnPlayer has returned, so the queue is cleared once the action has
            // been submitted.
            QueueSessionBridge.clearQueue()
            Unit
        }
        2 ->{
            instance.runOnPlayer(
                SeamlessTransitionAction(
                    instance,
                    23
                )
            )
            Unit
        }
        3 ->{
            instance.runOnPlayer(
                SeamlessTransitionAction(
                    instance,
                    26
                )
            )
        }
        4 ->{
            instance.runOnPlayer(
                SeamlessTransitionAction(
                    instance,
                    27
                )
            )
            Unit
        }
        5 ->{
            instance.runOnPlayer(
                SeamlessTransitionAction(
                    instance,
                    28
                )
            )
            Unit
        }
        6 ->{
            instance.runOnPlayer(
                SeamlessTransitionAction(
                    instance,
                    29
                )
            )
            Unit
        }
        7 ->{
            instance.runOnPlayer(
                PlayerCommandTask(
                    instance,
                    1
                )
            )
            Unit
        }
        8 ->{
            instance.runOnPlayer(
                PlayerCommandTask(
                    instance,
                    2
                )
            )
        }
        9 ->{
            instance.runOnPlayer(
                PlayerCommandTask(
                    instance,
                    3
                )
            )
            Unit
        }
        10 ->{
            instance.runOnPlayer(
                PlayerCommandTask(
                    instance,
                    4
                )
            )
            Unit
        }
        else ->{
            // Any index outside 0 to 10, negative ones included, ends here with code 5.
            instance.runOnPlayer(
                PlayerCommandTask(
                    instance,
                    5
                )
            )
            Unit
        }
    }
}
