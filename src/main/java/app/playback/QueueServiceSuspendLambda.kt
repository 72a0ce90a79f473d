/*
 * Bundles many unrelated suspend bodies into one callable object: the constructor's integer picks
 * which branch of invoke runs, and the three stored values plus the call argument are cast to
 * whatever that branch needs. Branches cover drag and scroll gestures, bring-into-view request
 * queuing, preference edits, stream copying, server module startup, media browse and search with
 * timeouts, progress flow collection, input interception and applying global snapshot changes.
 * Some branches build further instances of this class (kind 5 wraps its block as kind 4, and kind
 * 27 collects with kind 26), so kinds chain together. A wrong pairing of kind and arguments fails
 * only at run time, with a ClassCastException.
 */
package app.playback

import android.util.Log
import com.jalderix.nitro.core.Promise
import com.jalderix.nitro.queueplayer.BrowseTask
import com.jalderix.nitro.queueplayer.browseHandler
import com.jalderix.nitro.queueplayer.searchHandler
import com.jalderix.nitro.queueplayer.MediaSearchRequest
import com.jalderix.nitro.queueplayer.PlaybackService
import search.SearchTask
import com.jalderix.nitro.queueplayer.TrackItem
import configuration.ConfigSource
import geometry.Bounds
import geometry.PackedOffset
import handles.DragObserver
import hosting.ApplicationHost
import interactions.InteractionSink
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import layout.Coordinates
import modules.ModuleLoader
import modules.ModuleRunners
import modules.ServerApp
import modules.StartupMode
import mutation.MutateBlock
import mutation.MutationPriority
import nodes.NodeFunction
import nodes.RectSource
import platform.ApplyScheduler
import platform.InputSession
import platform.InterceptedSession
import platform.InterceptorChain
import pointer.PointerChange
import pointer.PointerScope
import pooling.BufferPool
import pools.PoolDefaults
import preferences.EditTransform
import preferences.PreferenceKey
import presses.InteractionCollector
import progress.ProgressReporter
import queues.RequestQueue
import reads.StateReader
import relocation.BoundsProvider
import relocation.RelocationNode
import runners.TaskRunner
import selection.GestureHandler
import selection.OnGestureEnd
import selection.OnGestureStart
import sessions.SessionScope
import settings.PendingAction
import airplay.backend.SettingsStore
import snapshots.SnapshotRegistry
import state.StateHolder
import state.snapshotChanges
import tasks.TaskSpec
import vectors.ItemVector

/**
 * Suspend lambda whose body is selected by [switchId]; [value] is the argument the lambda is invoked with.
 */
@Suppress("UNCHECKED_CAST")
class QueueServiceSuspendLambda(
    private val switchId: Int,
    private val scratch: Any?,
    private val capture: Any?,
    private val input: Any?,
) : suspend (Any?) -> Any? {

    // The argument order other callers build these lambdas in: captured values, then the
    // continuation (unused here) and the kind.
    constructor(input: Any?, capture: Any?, completion: kotlin.coroutines.Continuation<*>?, switchId: Int) :
        this(switchId, null, capture, input)

    /**
     * Same as the four-argument form, but it also fills scratch; the continuation is dropped and
     * switchId moves to the first position.
     */
    constructor(input: Any?, scratch: Any?, capture: Any?, completion: kotlin.coroutines.Continuation<*>?, switchId: Int) :
        this(switchId, scratch, capture, input)

    // Treats a compiled suspend lambda object as a coroutine-scope block.
    private fun <T> scoped(block: Any): suspend CoroutineScope.() -> T = block as suspend CoroutineScope.() -> T

    /**
     * Each branch's value is the lambda's result: most give Unit, kinds 12, 17, 21 and 22 return
     * what their last call or list yields, and kind 27 always ends by throwing.
     */
    override suspend fun invoke(value: Any?): Any? { return when (switchId) {
        // Runs the block with scratch as its argument, then cancels the captured scope; if the
        // block throws, the cancel is skipped.
        0 -> {
            (input as suspend (Any?) -> Any?).invoke(scratch)
            (capture as CoroutineScope).cancel(ScopeCancelledException())
            Unit
        }
        1 -> {
            val scope = value as CoroutineScope
            val latest = kotlin.jvm.internal.x_2(0)
            // Collects snapshot-observed values of the captured reader, passing each to the block
            // through ScopedCollector together with the scope and a holder created from 0.
            snapshotChanges(capture as () -> Any?)
                .collect(ScopedCollector(latest, scope, input as suspend (Any?) -> Any?, 0))
            Unit
        }
        2 -> {
            // Kinds 2 and 3 run the block with the drag node's scope first; kind 3 unpacks a Pair
            // whose first element is the DragEvent and whose second is passed through unchanged.
            val scope = (capture as DragNode).scope as DragScope
            (input as suspend (Any?, Any?) -> Any?).invoke(scope, value)
            Unit
        }
        3 -> {
            val pair = value as Pair<*, *>
            val event = pair.first as DragEvent
            val scope = (capture as DragNode).scope as DragScope
            (input as suspend (Any?, Any?, Any?) -> Any?).invoke(scope, event, pair.second)
            Unit
        }
        4 -> {
            val dragging = (capture as DragController).isDragging
            // Because of the finally, isDragging is reset to false after the block even on
            // exception or cancellation, so it is not left true once the block ends.
            dragging.value = true
            try {
                (input as suspend (Any?) -> Any?).invoke(value)
            } finally {
                dragging.value = false
            }
            Unit
        }
        5 -> {
            val controller = scratch as DragController
            val lock = controller.mutationLock
            val receiver = controller.receiver
            val priority = capture as MutationPriority
            // Rewraps the same block as kind 4 so the isDragging flag is set inside the mutation,
            // then runs it under MutateBlock with the given priority, lock and receiver.
            val inner = QueueServiceSuspendLambda(4, null, controller, input)
            coroutineScope(scoped<Any?>(MutateBlock(priority, lock, inner, receiver, null)))
            Unit
        }
        6 -> {
            (input as DragBlock).invoke(CapturedCall(value, capture as ScrollableNode, 2))
            Unit
        }
        7 -> {
            val node = input as ScrollableNode
            val onStopped = node.onDragStopped
            // Flips the velocity sign when the node scrolls in reverse, then keeps only the
            // component on its orientation axis; for example, velocity (30, -120) on a reversed
            // vertical node becomes (-30, 120), giving 120.
            val velocity = VelocityOps.scale((capture as VelocityEvent).velocity, if (node.reverseDirection) -1.0f else 1.0f)
            val orientation = node.orientation
            ScrollFallbacks.noOpScope
            val amount = if (orientation == Orientation.Vertical) VelocityOps.y(velocity) else VelocityOps.x(velocity)
            (onStopped as suspend (Any?, Float) -> Any?).invoke(value, amount)
            Unit
        }
        8 -> {
            (input as DragBlock).invoke(CapturedCall(value, capture as DragSession, 3))
            Unit
        }
        9 -> {
            val session = capture as DragSession
            // Stores the gesture scope on the session before the block runs, so reads of
            // session.gestureScope during the block see this gesture.
            session.gestureScope = value as GestureScope
            (input as suspend (Any?) -> Any?).invoke(session.sessionScope)
            Unit
        }
        10 -> {
            // The pointer position is passed on as a PackedOffset together with the press scope
            // taken from scratch.
            val position = (capture as PointerChange).position
            (input as suspend (Any?, Any?) -> Any?).invoke(scratch as PressScope, PackedOffset(position))
            Unit
        }
        11 -> {
            // Joining first means the block starts only after the given job has completed, whether
            // it finished normally or was cancelled.
            val scope = value as CoroutineScope
            (input as Job).join()
            (capture as suspend (Any?) -> Any?).invoke(scope)
            Unit
        }
        12 -> {
            val store = (input as SettingsStore).store
            // Builds a pending edit from the preference key and the nullable Long value and
            // applies it through the store's updateData, whose result this branch returns.
            val action = PendingAction(scratch as PreferenceKey, capture as Long?, null, 0)
            store.updateData(EditTransform(action, null, 1))
        }
        13 -> {
            val relocation = input as RelocationNode
            val node = relocation.viewportNode
            val bounds = BoundsProvider(relocation, scratch as Coordinates, capture as RectSource)
            // Bounds are computed through BoundsProvider, and nothing suspends when they are null
            // or already fully visible in the viewport.
            val current = bounds.invoke() as Bounds?
            if (current != null && !node.isFullyVisible(current)) {
                // Suspends until the queued request is resumed or cancelled elsewhere; it resumes
                // here only when the bounds vanish between the two lookups.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val request = PendingRequest(bounds, continuation)
                    val queue = node.requestQueue as RequestQueue
                    val requests = queue.requests as ItemVector
                    val requested = bounds.invoke() as Bounds?
                    if (requested == null) {
                        continuation.resume(Unit)
                    } else {
                        // On cancellation, the CapturedCall tagged 1 receives the queue and this
                        // request.
                        continuation.invokeOnCancellation(CapturedCall(queue, request, 1) as (Throwable?) -> Unit)
                        val range = 0 until requests.size
                        val first = range.first
                        var index = range.last
                        var inserted = false
                        // Walk from the newest request and place this one behind the first request that contains it.
                        if (first <= index) {
                            while (true) {
                                val other = (requests.content[index] as PendingRequest).bounds.invoke() as Bounds?
                                if (other != null) {
                                    val overlap = requested.intersect(other)
                                    // The new area lies wholly inside the older request's area, so
                                    // it is queued right after it; for example, requested
                                    // (10,10,20,20) intersected with other (0,0,100,100) gives
                                    // back (10,10,20,20).
                                    if (overlap == requested) {
                                        requests.add(index + 1, request)
                                        inserted = true
                                        break
                                    }
                                    // Reached when the older area is not wholly inside the new one
                                    // either, that is, the two overlap partly or not at all; the
                                    // loop below then cancels with one shared cause.
                                    if (overlap != other) {
                                        val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                        var cancelIndex = requests.size - 1
                                        if (cancelIndex <= index) {
                                            while (true) {
                                                (requests.content[index] as PendingRequest).continuation.cancel(cause)
                                                if (cancelIndex == index) {
                                                    break
                                                }
                                                cancelIndex++
                                            }
                                        }
                                    }
                                }
                                if (index == first) {
                                    break
                                }
                                index--
                            }
                        }
                        // When no containing request was found, including when the queue was
                        // empty, the new request goes to index 0.
                        if (!inserted) {
                            requests.add(0, request)
                        }
                        // An animation is started only when none is running, so a burst of
                        // requests does not restart it.
                        if (!node.isAnimating) {
                            node.startAnimation(0L)
                        }
                    }
                }
            }
            Unit
        }
        14 -> {
            val writer = value as io.ktor.utils.io.c0_2
            val pool = input as BufferPool
            val source = capture as io.ktor.utils.io.V_2
            val channel = writer.l
            PoolDefaults.bufferPool
            // The helper receives the source, the pool and the writer's channel, and the channel
            // call on the next line runs only after the helper returns without throwing.
            io.ktor.utils.io.q_2(source, pool, channel, 8193L).d(true)
            writer.l.f()
            Unit
        }
        15 -> {
            val loader = input as ModuleLoader
            (loader.load as suspend (Any?, Any?) -> Any?).invoke(scratch as ServerApp, capture as ClassLoader)
            Unit
        }
        16 -> {
            val spec = scratch as TaskSpec
            // beforeRun sits inside the try, so afterRun runs exactly once whether beforeRun or
            // run throws (in the catch, before rethrowing) or both succeed (after the try).
            try {
                (spec.beforeRun as (suspend () -> Any?)?)?.invoke()
                (capture as TaskRunner).run(spec)
            } catch (e: Throwable) {
                (spec.afterRun as (suspend () -> Any?)?)?.invoke()
                throw e
            }
            (spec.afterRun as (suspend () -> Any?)?)?.invoke()
            Unit
        }
        17 -> {
            // A null limit means no limit and is mapped to Long.MAX_VALUE; the branch returns the
            // helper's result.
            val limit = (capture as Long?) ?: Long.MAX_VALUE
            io.ktor.utils.io.g(input as io.ktor.utils.io.u_2, scratch as io.ktor.utils.io.H_2, limit)
        }
        18 -> {
            val host = input as ApplicationHost
            // A missing entry leaves mode null, and an entry whose values map lacks its own path
            // fails with NullPointerException at the !!.
            val entry = (host.environment.config as ConfigSource).lookup("ktor.application.startup")
            var mode: String? = null
            if (entry != null) {
                // Lowercasing with Locale.ROOT lets "Concurrent" and "CONCURRENT" both match,
                // regardless of the device locale.
                mode = ((entry.values as Map<*, *>)[entry.path as String]!! as String).lowercase(Locale.ROOT)
            }
            val startup = if (mode == "concurrent") {
                StartupMode.CONCURRENT
            } else {
                // An absent setting falls back to sequential, while any other text fails startup;
                // for example, "Parallel" becomes "parallel" and throws.
                if (mode != "sequential" && mode != null) {
                    throw IllegalStateException("Invalid startup mode: $mode")
                }
                StartupMode.SEQUENTIAL
            }
            // Ordinal 0 selects the concurrent runner and ordinal 1 the sequential one.
            val runner = when (startup.ordinal) {
                0 -> ModuleRunners.concurrentRunner
                1 -> ModuleRunners.sequentialRunner
                else -> throw NoWhenBranchMatchedException()
            }
            // The chosen runner receives the app, the class loader and the host's whole module
            // list.
            runner.run(scratch as ServerApp, capture as ClassLoader, host.modules.value as List<*>)
            Unit
        }
        19 -> {
            val handler = input as GestureHandler
            val scope = scratch as PointerScope
            val observer = capture as DragObserver
            // Passes start and end callbacks built from the handler and observer along with the
            // raw continuation; the branch suspends only if the helper returns the suspension
            // marker, and otherwise continues at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                com.bumptech.glide.c_2.g(scope, OnGestureStart(handler, observer), OnGestureEnd(handler, observer), continuation)
            }
            Unit
        }
        20 -> {
            var children: List<*> = emptyList<Any?>()
            val parentId = input as String
            try {
                // The browse task gets 20 seconds. A timeout returns null and leaves children as
                // the empty list.
                val result = withTimeoutOrNull(
                    20000L,
                    scoped<List<*>?>(BrowseTask(capture as PlaybackService, parentId, null, 0)),
                )
                if (result != null) {
                    children = result
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than logged, so in that case scratch is never
                // given a list.
                throw e
            } catch (e: Throwable) {
                // Any other failure is logged and treated like an empty browse result.
                Log.w("QueuePlayer.Service", "onBrowseRequest('$parentId') threw \u2014 surfacing empty children", e)
            }
            (scratch as com.google.common.util.concurrent.P_2<Any?>).set(children)
            Unit
        }
        21 -> {
            val parentId = capture as String
            val callbacks = (input as PlaybackService).callbacks
            // Asks the current browse handler; if none is registered yet, it waits for the first
            // non-null handler and then asks again.
            var outer = (callbacks.browseHandler.value as ((String) -> Promise<*>?)?)?.invoke(parentId)
            if (outer == null) {
                callbacks.browseHandler.filterNotNull().first()
                outer = (callbacks.browseHandler.value as ((String) -> Promise<*>?)?)?.invoke(parentId)
            }
            if (outer == null) {
                // A null here means the handler itself returned null for this id, and the caller
                // gets an empty list.
                return emptyList<TrackItem>()
            }
            // The handler's promise resolves to a second promise whose array holds the items; a
            // null at either level gives an empty list.
            val inner = outer.await() as Promise<*>? ?: return emptyList<TrackItem>()
            val items = inner.await() as Array<TrackItem>?
            items?.toList() ?: emptyList<TrackItem>()
        }
        22 -> {
            val request = capture as MediaSearchRequest
            val callbacks = (input as PlaybackService).callbacks
            // Uses the same handler wait and nested promise unwrapping as kind 21, keyed by the
            // search request instead of a parent id.
            var outer = (callbacks.searchHandler.value as ((MediaSearchRequest) -> Promise<*>?)?)?.invoke(request)
            if (outer == null) {
                callbacks.searchHandler.filterNotNull().first()
                outer = (callbacks.searchHandler.value as ((MediaSearchRequest) -> Promise<*>?)?)?.invoke(request)
            }
            if (outer == null) {
                return emptyList<TrackItem>()
            }
            val inner = outer.await() as Promise<*>? ?: return emptyList<TrackItem>()
            val items = inner.await() as Array<TrackItem>?
            items?.toList() ?: emptyList<TrackItem>()
        }
        23 -> {
            val service = scratch as PlaybackService
            var results: List<*> = emptyList<Any?>()
            val query = input as String
            try {
                // Search gets 10 seconds, half the browse limit, and a timeout or non-cancellation
                // error leaves results empty.
                val found = withTimeoutOrNull(
                    10000L,
                    scoped<List<*>?>(SearchTask(capture as (Any?) -> Any?, query, null, 2)),
                )
                if (found != null) {
                    results = found
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w("QueuePlayer.Service", "onSearchRequest('$query') threw \u2014 surfacing empty results", e)
            }
            val cache = service.searchResults
            (cache.m as ConcurrentHashMap<String, List<*>>).put(query, results.toList())
            // The PendingAction tagged 4 runs on the main dispatcher with the same results, and
            // this branch waits for it.
            withContext(Dispatchers.Main, scoped<Any?>(PendingAction(service, query, results, null, 4)))
            Unit
        }
        24 -> {
            var collected = false
            val channel = (capture as ProgressReporter).channel
            // The onStart hook sets the flag only when the block actually starts collecting the
            // flow; consumeAsFlow allows only one collection of the channel.
            val progress = channel.consumeAsFlow().onStart { collected = true }
            (input as suspend (Any?) -> Any?).invoke(progress)
            if (!collected) {
                // A block that returns without collecting the progress flow fails here.
                throw IllegalStateException("You must collect the progress flow")
            }
            Unit
        }
        25 -> {
            val scope = value as CoroutineScope
            // Collects snapshot changes of the state holder into the interaction sink within the
            // given scope.
            snapshotChanges(StateReader(input as StateHolder, 1))
                .collect(InteractionCollector(capture as InteractionSink, scope, 2))
            Unit
        }
        26 -> (value as SessionScope).suspendForever()
        27 -> {
            // collectLatest cancels the previous kind-26 body whenever the interceptor chain
            // changes, so only the body for the newest value stays suspended.
            snapshotChanges(NodeFunction(11, input as InterceptorChain))
                .collectLatest(QueueServiceSuspendLambda(26, null, capture, scratch) as suspend (Any?) -> Unit)
            // Reaching this line means the change flow completed, and that is treated as an error.
            throw IllegalStateException("Interceptors flow should never terminate.")
        }
        28 -> {
            // Wraps the input session with an empty AtomicReference and the interceptor chain
            // before running the block, whose type says it never returns normally.
            val session = InterceptedSession(value as InputSession, AtomicReference<Any?>(null), capture as InterceptorChain)
            (input as suspend (Any?) -> Nothing).invoke(session)
        }
        else -> {
            (capture as ReceiveChannel<*>).consumeEach {
                // Each element received from the channel clears the pending flag before checking
                // the global snapshot.
                ApplyScheduler.pending.set(false)
                // Advance the global snapshot only when it holds modified state.
                val hasChanges = synchronized(SnapshotRegistry.lock) {
                    val modified = SnapshotRegistry.globalSnapshot.modified
                    modified != null && modified.isNotEmpty()
                }
                if (hasChanges) {
                    // The advance happens outside the lock and is skipped when the modified set is
                    // null or empty.
                    SnapshotRegistry.advanceGlobalSnapshot()
                }
            }
            Unit
        }
    } }
}
