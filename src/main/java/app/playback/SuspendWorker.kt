/*
 * Dispatches suspend work by the integer `kind`: each branch casts `target` to the type that work
 * needs, then runs it and returns Unit or the value that work yields. The branches share no state
 * with one another, and each call builds its own counters and holders. Several branches hand
 * `target` to collector or task objects together with a small integer tag, so the behaviour lives
 * in those objects. Kinds 1 and the final `else` branch loop and never return on their own.
 */
package app.playback

import actions.ActionQueue
import actions.ActionRunnable
import android.widget.Magnifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.media3.datasource.cache.CacheWriter
import animation.AnimatedFloat
import animation.AnimatedValue
import animation.AnimationCalls
import airplay.AirPlayBackend
import playback.dispatch.PlaybackAction
import callbacks.CallbackWrapper
import callbacks.StateReader
import channels.MessageChannel
import collectors.CollectorStep
import collectors.ItemRepository
import com.jalderix.nitro.queueplayer.AirPlayDiscoveryTask
import concurrency.CoroutineCalls
import defaults.NoEntries
import dispatch.DispatcherKey
import flowops.ForwardingStep
import flows.FlowBuilder
import frames.SignalBox
import gestures.InputSource
import gestures.MagnifierNode
import gestures.ScreenController
import gestures.ScrollTarget
import handlers.MultiCollector
import holders.ResultHolder
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import lazyitems.ListenerCollector
import motion.SettleController
import nodes.AudioPlayer
import player.PendingUpdate
import player.PlaybackController
import player.PlaybackObserver
import player.QueueLoader
import player.TrackSelector
import pointer.ItemView
import prefs.CountedInputStream
import runtime.LoaderHolder
import scrolling.SessionHolder
import scrollutil.QueueRefresher
import settings.LoaderTask
import airplay.backend.SettingsStore
import sheets.FadeController
import sheets.PlayerAnimator
import app.screens.SliderStep
import sheets.ViewState
import sizes.BufferMath
import streams.ReadLoop
import timers.ReleaseTimer

// Runs one of several small suspend tasks; `kind` picks the task, `target` is the object it works on.
internal class SuspendWorker(
    private val kind: Int,
    private val target: Any?,   // the object the chosen task works on
    private val state: Int = 0, // extra int some tasks take (item index for 2, byte count for 25)
) : suspend (Any?) -> Any? {
    // The argument order TrackPlayerSuspendLambda builds it in: target, continuation (unused here), kind.
    constructor(target: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, target)

    /**
     * Only kind 1 reads `input`, and only kinds 2 and 25 read `state`; every other kind ignores
     * both.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> { // runs the host's channel work in its own scope and returns the result
                val cb = (target as SyncHost).channel
                // The channel is wrapped in a ScopedTask tagged 4, and whatever runScoped yields
                // becomes this call's result.
                return CoroutineCalls.runScoped(ScopedTask(cb, null, 4))
            }
            1 -> { // waits for a frame on every pass while the caller's scope is active
                val cb = input as CoroutineScope
                // The scope's context is checked before each frame wait, so a cancelled scope
                // stops the loop at its next pass rather than mid-frame.
                while (CoroutineCalls.isActive(cb.coroutineContext)) {
                    LoaderHolder.frameClock(coroutineContext).withFrame(SignalBox(26))
                }
                return Unit
            }
            2 -> {
                // jump to item `state` at offset 0; pending prefetch is dropped when the position changes
                val h = target as SessionHolder
                val cas = h.position
                // The prefetch is kept only when the view already sits exactly at the target. For
                // example, with state 4, a position of index 4 and offset 0 leaves it alone, but
                // index 4 and offset 12, or index 3, cancels it.
                if (cas.index.intValue() != state || cas.offset.intValue() != 0) {
                    val l = h.prefetch
                    l.cancel()
                    l.current = null
                    val ws = h.anchor
                }
                // The position is written and its key cleared whether or not the prefetch was
                // dropped, so the jump always lands at offset 0.
                h.position.update(state, 0)
                h.position.lastKey = null
                // Remeasurement is skipped silently when no remeasurement object is attached.
                h.remeasurement?.remeasure()
                return Unit
            }
            3 -> { // first stored preferences as a map, or an empty one
                val s = target as SettingsStore
                // A null first value falls through to the shared empty map below, so callers never
                // get null.
                val prefs = FlowBuilder.firstOrNull(s.dataStore.getData()) as CountedInputStream?
                return prefs?.asMap() ?: NoEntries.INSTANCE
            }
            4 -> { // settle: animate back to 0 with a spring
                val h = target as SettleController
                val st = h.animation as AnimatedValue
                // The spring's stiffness is 400 and its damping ratio is 0.5, so the value
                // overshoots 0 a little before it settles.
                AnimationCalls.animate(st, 0.0f,
                    AnimationCalls.spring(0.0f, 400.0f, 0.5f, 1),
                    true, null, 8)
                return Unit
            }
            5 -> {
                val be = target as io.ktor.utils.io.m_2
                return io.ktor.utils.io.K_2.h(be, Long.MAX_VALUE)
            }
            6 -> {
                val h = target as QueueLoader
                // Unlike kind 0, whatever runScoped yields is dropped, and Unit is returned.
                CoroutineCalls.runScoped(LoaderTask(h, null, 3))
                return Unit
            }
            7 -> {
                val entry = target as ItemRepository
                // A fresh holder is made on each call, so nothing the collector stores outlives
                // this collection.
                val e = ResultHolder()
                val flow = entry.source.interactions()
                flow.collect(CollectorStep(e, entry, 0))
                return Unit
            }
            8 -> { // runs the pointer input handler on the node
                val h = target as ItemView
                val fn: PointerInputEventHandler = h.pointerInputHandler
                // `with` makes the handler the receiver, so its invoke runs with the node as its
                // pointer input scope.
                with(fn) { h.invoke() }
                return Unit
            }
            9 -> {
                val log: Job = target as CompletableJob
                // Suspends until the job completes or is cancelled, then returns Unit.
                log.join()
                return Unit
            }
            10 -> {
                val h = target as MessageChannel
                // The received value is returned as is, unlike most branches, which return Unit.
                return h.receiveResult()
            }
            11 -> {
                val f = target as PendingAction
                f.invoke()
                return Unit
            }
            12 -> {
                val t = target as ActionQueue
                t.process()
                return Unit
            }
            13 -> {
                val ai = target as PlaybackObserver
                val flowB = LoaderHolder.observe(StateReader(25, ai))
                val selector = TrackSelector(2, ai)
                val q = ForwardingStep(selector, 1)
                // The counter starts at 0 and is shared with the collector step, which has tag 7,
                // for the length of this collection only.
                val ref = Ref.IntRef()
                flowB.collect(CollectorStep(ref, q, 7))
                return Unit
            }
            14 -> {
                val s = target as PlaybackController
                // The flag is set to 1 before observing starts, so the first action built from it
                // already sees 1.
                val b = Ref.IntRef(); b.element = 1
                val flowB = LoaderHolder.observe(PlaybackAction(s, b, 11))
                val em = ListenerCollector(s, null)
                FlowBuilder.collectLatest(flowB, em)
                return Unit
            }
            15 -> { // wait the player's delay, then notify it
                val g = target as AudioPlayer
                // The delay length is read once, so a change made during the wait does not shorten
                // or extend it.
                val thunk = g.delayMillis
                CoroutineCalls.delay(thunk)
                g.onDelayElapsed()
                return Unit
            }
            16 -> { // keeps the writer alive until cancelled, then cancels it
                val c = target as CacheWriter
                // The finally block cancels the writer however the wait ends, including by
                // coroutine cancellation.
                try { CoroutineCalls.awaitCancellation() } finally { c.cancel() }
            }
            17 -> {
                val h = target as ViewState
                // When settleFirst is set, the sheet's target is moved to 1 before the anchor
                // index is read, so the index below reflects that move.
                if (h.settleFirst) h.sheet.setTarget(1)
                val l = h.sheet
                val parm = h.animationSpec
                val aq = l.anchors
                val index = aq.currentIndex()
                // Index 0 selects the primary target and any other index selects the secondary
                // one, and that target's offset becomes the slider's destination.
                val offset = l.offsetFor(if (index == 0) l.primaryTarget else l.secondaryTarget)
                // The move runs under PreventUserInput, and `this` is passed as the receiver for
                // the mutation.
                l.mutex.mutate(InputSource.PreventUserInput,
                    SliderStep(l, offset, parm, null, 1), this)
                return Unit
            }
            18 -> { // release after a short delay, if there is anything to release
                // A null target returns at once, without waiting the 300 ms.
                val c = target as ReleaseTimer? ?: return Unit
                CoroutineCalls.delay(300L)
                ReleaseTimer.release(c)
                return Unit
            }
            19 -> { // fade in unless hidden or collapsed, else fade out
                val h = target as FadeController
                if (!h.hidden && !h.collapsed) {
                    // Both directions use the same fadeSpec, so fade-in and fade-out take the same
                    // course.
                    AnimatedFloat.animateTo(h.alpha, 1.0f, h.fadeSpec, null, 12)
                } else {
                    AnimatedFloat.animateTo(h.alpha, 0.0f, h.fadeSpec, null, 12)
                }
                return Unit
            }
            20 -> {
                val h = target as PlayerAnimator
                // The counter starts at 0 for each call and lives only as long as this collection
                // of interactions.
                val counter = Ref.IntRef()
                val flowB = h.source.interactions()
                flowB.collect(CollectorStep(counter, h, 5))
                return Unit
            }
            21 -> {
                val e = target as PendingUpdate
                e.invoke()
                return Unit
            }
            22 -> {
                val e = target
                FlowBuilder.collectLatest(
                    DispatcherKey.events,
                    AirPlayDiscoveryTask(e as AirPlayBackend, null, 3))
                return Unit
            }
            23 -> {
                val action = target as ActionRunnable
                // The action's own return value is passed back to the caller.
                return action.invoke()
            }
            24 -> {
                val s = target as io.ktor.utils.io.u_2
                return s.g(1)
            }
            25 -> { // read into the buffer until it holds `state` bytes or the source ends; on end close everything
                val cl = target as ReadLoop
                val act = cl.source
                val flush = cl.buffer
                var l = 0L
                // `l` starts at 0 so the first pass always runs. The loop stops once the buffer
                // holds `state` bytes or a read reports end of input. For example, with state 8
                // and 3 bytes buffered, a read of 5 ends it with l = 5.
                while (BufferMath.size(flush) < state.toLong() && l >= 0L) {
                    var r = -1L
                    // End of input is reported as -1, whether it comes as the read's return value
                    // or as an EOFException.
                    try { r = act.readAtMostTo(flush, 9223372036854775807L) } catch (e: java.io.EOFException) { r = -1L }
                    l = r
                }
                // Only a read of -1 closes the source, completes the completion job and sets
                // closeState. Stopping because the buffer is full leaves everything open.
                if (l == -1L) { act.close(); cl.completion.complete(); cl.closeState = io.ktor.utils.io.P_2(null) }
                return Unit
            }
            26 -> {
                val s = target as ScreenController
                // Three separate counters start at 0 and are handed to one collector tagged 4,
                // which keeps them across the emissions of this collection.
                val first = Ref.IntRef()
                val second = Ref.IntRef()
                val third = Ref.IntRef()
                val flow = s.source.interactions()
                flow.collect(MultiCollector(first, second, third, s, 4))
                return Unit
            }
            27 -> {
                val scrollTarget = target as ScrollTarget
                // The refresher is called with a null second argument.
                QueueRefresher.refresh(scrollTarget, null)
                return Unit
            }
            else -> { // keeps the magnifier updated: waits for a signal, then updates it on the next frame
                val node = target as MagnifierNode
                // This loop has no exit of its own and ends only when receive or the frame wait
                // throws.
                while (true) {
                    node.updates?.receive()
                    // When no magnifier holder is attached, the signal is consumed and no frame is
                    // waited for.
                    if (node.magnifierHolder != null) {
                        LoaderHolder.frameClock(coroutineContext).withFrame(CallbackWrapper(SignalBox(26), 2))
                        // The holder is read again after the frame, so a magnifier removed during
                        // the wait is not updated.
                        node.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                    }
                }
            }
        }
    }
}
