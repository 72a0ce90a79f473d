/*
 * Runs one suspended step chosen by kind: a pre-fling dispatch, a timeout for a pointer handler's
 * awaiter, an offset animation, or a crossfade start. Starting a crossfade cancels any running
 * fade. It then either finishes at once or launches a volume routine and moves the listening
 * TrackPlayer to the incoming track, clearing progress samples and notifying listeners.
 */
package viewinterop

import animators.ValueAnimator
import collections.Singletons
import com.jalderix.nitro.queueplayer.CallbackEntry
import com.jalderix.nitro.queueplayer.CrossfadeEngine
import com.jalderix.nitro.queueplayer.CrossfadeVolumeRoutine
import com.jalderix.nitro.queueplayer.TrackChangeReason
import com.jalderix.nitro.queueplayer.TrackItem
import com.jalderix.nitro.queueplayer.TrackPlayer
import com.jalderix.nitro.queueplayer.TrackSourceResolver
import coroutines.CoroutineBuilders
import defaults.AnimationDefaults
import geometry.Offset
import java.util.concurrent.CopyOnWriteArrayList
import offset.AnimatedOffsetNode
import pointer.EventTimeoutException
import pointer.PointerEventHandler
import reflect.FunctionReference

internal suspend fun playerCoroutine(kind : Int, timeMs: Long, label: PointerEventHandler?, receiver: Any?) {
    when(kind) {
        0 -> {
            (receiver as SplashView).dispatcher.dispatchPreFling(timeMs)
        }
        1 -> {
            // Waits timeMs in total across the two delays, then fails the awaiter with a timeout;
            // a null awaiter means nothing is resumed.
            CoroutineBuilders.delay(timeMs - 8L)
            CoroutineBuilders.delay(8L)
            label!!.awaiter?.resumeWith(Result.failure(EventTimeoutException(timeMs)))
        }
        2 -> (receiver as AnimatedOffsetNode).animatable.animateTo(Offset(timeMs), AnimationDefaults.defaultSpec)
        3 -> {
            // Waits 150 ms before touching the players; the previous fade job is cancelled and
            // cleared before any new one is launched.
            CoroutineBuilders.delay(150L)
            val engine = receiver as CrossfadeEngine
            engine.fadeJob?.cancel(null)
            engine.fadeJob = null
            // With no items queued on the incoming player there is nothing to fade to, so only the
            // crossfading flag is reset.
            if (engine.incomingPlayer().mediaItemCount == 0) {
                engine.isCrossfading = false
            } else if (timeMs <= 0L) {
                engine.outgoingPlayer().volume = 0f
                engine.incomingPlayer().volume = engine.targetVolume()
                engine.finishCrossfade()
            } else {
                // The routine gets the start time and the duration in nanoseconds; for timeMs 3000
                // that is 3,000,000,000 ns.
                val startNanos: Long = System.nanoTime()
                val currentIndex: Int = engine.incomingPlayer().currentMediaItemIndex
                engine.fadeJob = CoroutineBuilders.launch(
                    engine.scope, null, null,
                    CrossfadeVolumeRoutine(
                        startNanos,
                        timeMs * 1000000L,
                        engine,
                        null
                    ), 3
                )
                engine.onCrossfadeStart?.invoke()
                engine.listener?.let { listener ->
                    val player = listener as TrackPlayer
                    // currentIndex comes from the incoming player, so it is used only when it is a
                    // valid index into this player's tracks; otherwise nothing changes.
                    if (currentIndex >= 0 && currentIndex < player.tracks.size) {
                        player.currentIndex = currentIndex
                        player.pendingAction = null
                        // Keeps only the current index in retainedIndices and drops all others.
                        player.retainedIndices.retainAll(Singletons.of(currentIndex))
                        val item: TrackItem = player.tracks[currentIndex]
                        player.currentSource = TrackSourceResolver.resolveSource(
                            item.url,
                            FunctionReference(
                                1,
                                player,
                                TrackPlayer::class.java,
                                "servedFromCache",
                                "servedFromCache(Ljava/lang/String;)Z",
                                0,
                                9
                            )
                        )
                        player.sourceIndex = currentIndex

                        player.pendingSource = null
                        item.url
                        val tracker = player.progressTracker
                        tracker.samples.clear()
                        tracker.lastSample = null
                        // Iterating the CopyOnWriteArrayList walks a snapshot, so listeners added
                        // or removed by a callback do not disturb this loop; each listener gets
                        // the item, the index as a Double and AUTO_ADVANCE.
                        val iterator = (player.listeners.entries as CopyOnWriteArrayList<*>).iterator()
                        while (iterator.hasNext()) {
                            @Suppress("UNCHECKED_CAST")
                            val callback = (iterator.next() as CallbackEntry).callback
                                as (TrackItem, Double, TrackChangeReason, Any?) -> Any?
                            callback.invoke(item, currentIndex.toDouble(), TrackChangeReason.AUTO_ADVANCE, null)
                        }
                        player.refreshMetadata()
                        player.emitState()
                        player.prefetchNext()
                    }
                }
            }
        }
        else -> {
            (receiver as ValueAnimator).animateTo(Offset(timeMs), AnimationDefaults.defaultSpec)
        }
    }
}
