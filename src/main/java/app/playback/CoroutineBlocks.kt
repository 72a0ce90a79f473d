/*
 * Gathers the suspend bodies for request and selector loops, server calls, ktor byte channels,
 * gesture and press input, media routing and playback loading, text classification, recomposition,
 * value observers, shared-flow sharing and frame-driven animation. The class declares no fields,
 * so state lives in the parameters: the request loop, selector manager, session slot, shared flow
 * or animation objects. Several methods pair a child Job or a try/finally with cleanup, such as
 * clearing a slot, closing a mailbox, releasing or closing channels, or removing an observer. That
 * cleanup runs whether the body completes, fails or is cancelled.
 */
package app.playback

import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import animation.FrameAnimation
import application.ServerApplication
import capture.ScrollCaptureHandler
import app.text.TextClassifierHolder
import com.google.common.util.concurrent.SettableFuture
import com.jalderix.nitro.core.Promise
import com.jalderix.nitro.queueplayer.CastManager
import com.jalderix.nitro.queueplayer.PlaybackService
import connection.SelectorClosedException
import connection.ServerConnection
import content.ChannelContent
import engine.EngineSettings
import engine.ServerCall
import events.HoverEvent
import events.PressEvent
import field.ChangeFilter
import field.SelectionChecks
import field.SelectionController
import gesture.GestureConfig
import gesture.GestureNode
import gesture.GestureState
import graphics.toAndroidRect
import input.InputScope
import interaction.DragInteractions
import interaction.RippleNode
import interaction.StateLayer
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.discard
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import input.TapTarget
import kotlin.jvm.internal.Ref
import phase.Phase
import phases.SendPhases
import press.PressTracker
import request.IncomingRequest
import routes.RouteResolver
import runtime.RecomposeLoop
import selector.SelectorManager
import session.Session
import sharing.NO_VALUE
import slider.SliderModel
import text.TextFieldState
import ui.AnimationPolicy
import ui.FrameScaleHolder
import ui.PointerScope
import unit.PixelRect
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

class CoroutineBlocks {
    /** Handles queued requests until the scope is no longer active. */
    suspend fun CoroutineScope.processRequests(loop: RequestLoop) {
        try {
            while (isActive) {
                // State is read before receive suspends, so each request is handled with the state
                // seen when waiting began; if receive throws or the scope is cancelled while
                // suspended, the finally still runs.
                val state = loop.state
                val request = loop.requests.receive()
                loop.handle(state, request)
            }
        } finally {
            // Runs on normal exit, failure or cancellation, so current is cleared once this loop
            // stops.
            loop.current = null
        }
    }

    /**
     * Publishes a new session bound to the caller's job, then cancels and joins the previous
     * caller's job before running block. Example: caller A stores session A; caller B's getAndSet
     * returns A, B cancels A's job and waits for it to finish, then runs its block with B's value.
     */
    suspend fun <T, R> CoroutineScope.withSessionCancellingPrevious(
        sessionInitializer: (CoroutineScope) -> T,
        currentSession: AtomicReference<Session<T>?>,
        block: suspend (T) -> R,
    ): R {
        // sessionInitializer runs with this scope before the swap, so the value exists before any
        // other caller can see the session.
        val newSession = Session(coroutineContext.job, sessionInitializer(this))
        val oldSession = currentSession.getAndSet(newSession)
        if (oldSession != null) {
            oldSession.job.cancelAndJoin()
        }
        try {
            return block(newSession.value)
        } finally {
            // Clears the slot only while it still holds this session.
            while (!currentSession.compareAndSet(newSession, null) && currentSession.get() === newSession) {
            }
        }
    }

    /**
     * The range is inclusive, so the copy length is last - first + 1. For 10..19 it discards 10
     * bytes and copies the next 10; an empty range such as 5..4 gives a limit of 0.
     */
    suspend fun WriterScope.writeRange(content: ChannelContent, range: LongRange) {
        val source = content.readFrom()
        source.discard(range.first)
        source.copyTo(channel, range.last - range.first + 1)
    }

    suspend fun runSelectorLoop(manager: SelectorManager) {
        // A null selector from the provider fails here, before selectorRef is set or anything
        // needs closing.
        val selector = manager.provider.openSelector() ?: throw IllegalStateException("openSelector() = null")
        manager.selectorRef = selector
        selector.use {
            try {
                manager.process(manager.mailbox, selector)
            } catch (cause: Throwable) {
                manager.markClosed()
                manager.mailbox.close()
                manager.cancelAllSuspensions(selector, cause)
            } finally {
                manager.markClosed()
                manager.mailbox.close()
                manager.selectorRef = null
                manager.cancelAllSuspensions(selector, null)
            }
            // Fails every registration that is still waiting in the mailbox.
            while (true) {
                // A null from poll means the mailbox is drained and ends the loop.
                val selectable = manager.mailbox.poll() ?: break
                manager.cancelSuspensions(
                    selectable,
                    SelectorClosedException("Failed to apply interest: selector closed", 0),
                )
            }
        }
    }

    suspend fun CoroutineScope.handleRequest(
        settings: EngineSettings,
        connection: ServerConnection,
        request: IncomingRequest,
    ) {
        // Builds the call from the engine settings and the request's head, streams and addresses,
        // tied to this coroutine's context.
        val call = ServerCall(
            settings.applicationProvider() as ServerApplication,
            connection,
            request.head,
            request.output,
            settings.engineContext,
            settings.userContext,
            request.input,
            request.localAddress,
            request.remoteAddress,
            coroutineContext,
        )
        try {
            val output = request.output
            val phase = Phase("ExpectedHeaderPhase")
            val pipelines = call.pipelines
            // The extra phase sits before SendPhases.Before, so checkExpectedHeader runs ahead of
            // that phase's interceptors on each send.
            pipelines.send.insertPhaseBefore(SendPhases.Before, phase)
            pipelines.send.intercept(phase) { checkExpectedHeader(call, settings, output) }
            // supervisorScope keeps a failing child of the pipeline from cancelling this
            // coroutine; an exception thrown by execute still reaches the catch below.
            supervisorScope { settings.pipeline.execute(call) }
        } catch (cause: Throwable) {
            // Every throwable from the pipeline, cancellation included, goes to this handler with
            // the call and is not rethrown.
            com.bumptech.glide.c_2.u(call, cause)
        } finally {
            // In the finally, so the connection's writer and reader are released whether the
            // pipeline succeeds or fails.
            val callConnection = call.pipelines.connection
            callConnection.writer.release()
            callConnection.reader.release()
        }
    }

    suspend fun PointerScope.detectGestures(
        onGesture: (Any?) -> Unit,
        config: GestureConfig,
        state: GestureState,
    ): Nothing = coroutineScope {
        // awaitGestures returns Nothing, so this ends only by cancellation or an exception;
        // coroutineScope cancels any children it launched at that point.
        awaitGestures(this@detectGestures, onGesture, config, state)
    }

    suspend fun handlePress(node: GestureNode, tracker: PressTracker, inputScope: InputScope, target: TapTarget) {
        val interactionSource = node.interactionSource
        val onRelease = { node.onRelease() }
        coroutineScope {
            // A press records interactionSource on the tracker, a tap passes the release callback
            // to the target, and the bounds test asks inputScope.
            detectTaps(
                inputScope,
                { tracker.press(interactionSource) },
                { target.tap(tracker, onRelease) },
                { inputScope.isInBounds() },
            )
        }
    }

    suspend fun resolveRoute(resolver: RouteResolver, airPlayId: String, service: CastManager, promise: Promise<Unit>) {
        runCatching {
            // Only resolve runs on the IO dispatcher; attaching and resolving the promise happen
            // back in the caller's context. A failure in resolve or attach rejects the promise
            // instead of throwing.
            val route = withContext(Dispatchers.IO) { resolver.resolve(airPlayId) }
            service.attachAirPlaySession(route.id, route.name)
            promise.resolve(Unit)
        }
            .onFailure { cause -> promise.reject(cause) }
    }

    suspend fun waitForPlayback(
        service: PlaybackService,
        future: SettableFuture<List<*>>,
        requestService: PlaybackService,
        query: String,
    ) {
        // Items load through requestService but are applied through service. A 20 second timeout
        // and any non-cancellation error both give null, which becomes an empty list, so the
        // future is still set when loading fails.
        val result = try {
            withTimeoutOrNull(20_000) {
                requestService.loadItems(query)
            }
        } catch (cause: CancellationException) {
            // Rethrown so cancelling the caller is not turned into an empty result.
            throw cause
        } catch (cause: Throwable) {
            Log.w("QueuePlayer.Service", "onPlayFromIdRequest threw — surfacing empty result", cause)
            null
        }
        future.set(service.applyToTrackPlayer(result ?: emptyList(), true))
    }

    suspend fun <T> applyTextClassifier(holder: TextClassifierHolder, block: suspend (TextClassifier?) -> T): T? {
        // Under the mutex, a live current classifier is reused; otherwise one is loaded for at
        // most 300 ms, and a timeout yields null, which block still receives. The lock is released
        // before block runs.
        val classifier = holder.mutex.withLock {
            val current = holder.current
            if (current != null && !current.isDestroyed) {
                current
            } else {
                withTimeoutOrNull(300) { holder.loadClassifier() }
            }
        }
        // block gets 200 ms; on timeout the function returns null.
        return withTimeoutOrNull(200) { block(classifier) }
    }

    suspend fun runRecomposition(
        scaleHolder: Ref.ObjectRef<FrameScaleHolder?>,
        loop: RecomposeLoop,
        owner: LifecycleOwner,
        observer: LifecycleObserver,
    ) {
        // With a holder present, its new Job is a child of loop.parentJob, so it is cancelled with
        // the loop.
        val holder = scaleHolder.element
        if (holder != null) {
            holder.job = Job(loop.parentJob)
        }
        try {
            // The frame clock comes from the caller's context before switching to
            // loop.frameContext; monotonicFrameClock fails if the caller's context has none.
            val frameClock = currentCoroutineContext().monotonicFrameClock
            withContext(loop.frameContext) { loop.run(frameClock) { loop.recompose() } }
        } finally {
            // Removes the observer whether recomposition ends normally, fails or is cancelled.
            owner.lifecycle.removeObserver(observer)
        }
    }

    suspend fun trackValue(
        model: SliderModel,
        onValueChange: (Float) -> Unit,
        interactions: DragInteractions,
        valueRange: ClosedFloatingPointRange<Float>,
    ) {
        // snapshotFlow emits only when rawValue differs from its last result, so equal values are
        // not passed to update twice in a row. The collect does not end on its own; it stops on
        // cancellation.
        snapshotFlow { model.rawValue() }
            .collect { value -> model.update(value, onValueChange, interactions, valueRange) }
    }

    suspend fun CoroutineScope.observeText(
        controller: SelectionController,
        fieldState: TextFieldState,
        visibility: State<*>,
    ) {
        // When selection is disabled nothing is observed.
        if (!SelectionChecks.isDisabled(controller)) {
            val lastLength = Ref.IntRef()
            // lastLength starts at the current text length and the same IntRef goes to every
            // onTextChanged call, so a value can carry from one change to the next. snapshotFlow
            // first emits the current value, so the first call sees that same text.
            lastLength.element = fieldState.current().text.length
            snapshotFlow { fieldState.current() }
                .collect { value -> controller.onTextChanged(ChangeFilter.DEFAULT, value, lastLength, this, visibility) }
        }
    }

    /** Launches a handler for each press, skipping to the newest one that is already queued. */
    suspend fun CoroutineScope.collectPresses(events: ReceiveChannel<PressEvent>, node: RippleNode) {
        // tryReceive takes at most one more queued event. Example: with A, B, C queued, the loop
        // gets A and launches B, then gets C and launches C, so A is skipped. Handlers are
        // launched in this scope and not awaited, so they can overlap.
        for (event in events) {
            val latest = events.tryReceive().getOrNull() ?: event
            launch { node.handle(latest) }
        }
    }

    /** Launches a handler for each hover event, skipping to the newest one that is already queued. */
    suspend fun CoroutineScope.collectHovers(events: ReceiveChannel<HoverEvent>, layer: StateLayer) {
        // Same at-most-one-skip pattern as collectPresses, with the launched hover handlers
        // allowed to overlap.
        for (event in events) {
            val latest = events.tryReceive().getOrNull() ?: event
            launch { layer.handle(latest) }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    suspend fun CoroutineScope.readFromChannel(channel: ByteChannel, block: suspend ReaderScope.() -> Unit) {
        // block runs with a child of the caller's job, so coroutines it launches in the
        // ReaderScope are children of this job.
        val job = Job(coroutineContext.job)
        try {
            block(ReaderScope(channel, coroutineContext + job))
            // On success, if the caller was cancelled meanwhile, the channel is cancelled with
            // that cause so the writer side stops too.
            job.complete()
            if (coroutineContext.job.isCancelled) {
                channel.cancel(coroutineContext.job.getCancellationException())
            }
        } catch (cause: Throwable) {
            // A failure cancels the job and the channel with the cause and is not rethrown.
            job.cancel(CancellationException("Exception thrown while reading from channel", cause))
            channel.cancel(cause)
        } finally {
            // Joining means the function returns only after coroutines launched in the ReaderScope
            // have finished.
            job.join()
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    suspend fun CoroutineScope.writeThroughChannel(channel: ByteChannel, block: suspend WriterScope.() -> Unit) {
        // Same structure as readFromChannel, using a WriterScope.
        val job = Job(coroutineContext.job)
        try {
            block(WriterScope(channel, coroutineContext + job))
            job.complete()
            if (coroutineContext.job.isCancelled) {
                channel.cancel(coroutineContext.job.getCancellationException())
            }
        } catch (cause: Throwable) {
            job.cancel(CancellationException("Exception thrown while writing to channel", cause))
            channel.cancel(cause)
        } finally {
            // The channel is flushed and closed only after the job's children finish; an error
            // from flushAndClose is swallowed by runCatching.
            job.join()
            runCatching { channel.flushAndClose() }
        }
    }

    suspend fun handleWindowCapture(
        handler: ScrollCaptureHandler,
        session: ScrollCaptureSession,
        rect: Rect,
        consumer: Consumer<Rect>,
    ) {
        // The Android Rect is copied field by field into a PixelRect; if the capture throws, the
        // consumer is not called.
        val captured = handler.captureImage(session, PixelRect(rect.left, rect.top, rect.right, rect.bottom))
        consumer.accept(captured.toAndroidRect())
    }

    suspend fun applySharingCommand(
        command: SharingCommand,
        upstream: Flow<Float>,
        shared: MutableSharedFlow<Float>,
        initialValue: Float,
    ) {
        // Runs inside collectLatest, so a new command cancels a running START collection. STOP
        // needs no work because that cancellation already stopped forwarding.
        when (command) {
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // With the NO_VALUE marker the replay cache is cleared; otherwise initialValue is
                // emitted as the replayed value.
                if ((initialValue as Any?) === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun launchSharing(
        started: SharingStarted,
        upstream: Flow<Float>,
        shared: MutableSharedFlow<Float>,
        initialValue: Float,
    ) {
        // Eagerly forwards at once. Lazily waits for the first subscriber and then never stops.
        // Other strategies map subscriber counts to commands and ignore everything before the
        // first START.
        when {
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> shared.subscriptionCount
                .transformLatest<Int, SharingCommand> { count -> emitCommands(started, count) }
                .dropWhile { it != SharingCommand.START }
                .distinctUntilChanged()
                .distinctUntilChanged()
                .collectLatest { command -> applySharingCommand(command, upstream, shared, initialValue) }
        }
    }

    suspend fun <T, V : AnimationVector> animateToTarget(
        targetValue: T,
        animatable: Animatable<T, V>,
        animationSpec: State<AnimationSpec<T>>,
        finishedListener: State<((T) -> Unit)?>,
    ) {
        // An animation already heading to targetValue is left running instead of restarting.
        if (targetValue == animatable.targetValue) {
            return
        }
        // If this animation is interrupted, animateTo throws CancellationException and the
        // listener below is not called.
        animatable.animateTo(targetValue, animationSpec.value)
        // The listener is read after the animation ends, so the latest listener gets the final
        // value.
        finishedListener.value?.invoke(animatable.value)
    }

    suspend fun CoroutineScope.runFrameLoop(value: State<*>, animation: FrameAnimation): Nothing {
        // durationScale starts at 1 and is passed by reference to onFrame, which may change it
        // each frame.
        val durationScale = Ref.FloatRef()
        durationScale.element = 1f
        while (true) {
            // An animation policy in the context is not supported here.
            if (currentCoroutineContext()[AnimationPolicy] != null) {
                throw ClassCastException()
            }
            withFrameNanos { frameTimeNanos -> animation.onFrame(value, durationScale, this, frameTimeNanos) }
            // A scale of 0 makes the loop stop requesting frames until durationScaleOf reports a
            // positive value.
            if (durationScale.element == 0f) {
                // Waits until animations are enabled again.
                snapshotFlow { durationScaleOf(this) }.first { it > 0f }
            }
        }
    }
}
