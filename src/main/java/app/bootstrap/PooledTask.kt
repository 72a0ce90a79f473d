/*
 * Runs one step chosen by an opcode, with up to three untyped arguments that each branch casts to
 * the types it needs. Most instances come from the four-argument constructor. The transport
 * constructor fixes the opcode at 5 and also keeps a callback that only that branch reads.
 * Branches 6 to 11 pass their arguments to private top-level functions below, which drive
 * Guava-style futures and media3 listener calls. A wrong argument type fails with a
 * ClassCastException when run() executes, not when the task is built.
 */
package app.bootstrap

import actionmode.ActionModeCallback
import actionmode.ActionModeCallbackSource
import actionmode.ActionModeCloser
import actionmode.ActionModeHolder
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioOutput
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeyRequestInfo
import app.typeface.CacheKey
import cacheentries.CacheEntry
import com.facebook.react.bridge.Callback
import com.facebook.react.devsupport.M_2
import com.facebook.react.devsupport.Y_2
import com.facebook.react.modules.dialog.DialogModule
import com.google.common.util.concurrent.I_2
import com.google.common.util.concurrent.P_2
import com.google.common.util.concurrent.v_2
import com.google.common.util.concurrent.Futures
import com.jalderix.nitro.queueplayer.BasePlaybackService
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager
import completion.TaskCompletion
import devtools.ReverseCallback
import dialogs.DialogHelper
import diskcache.ResourceCache
import emoji.FontMetadataLoader
import emoji.LoaderCallback
import emoji.MetadataLoader
import helpers.EmojiConfigs
import headless.QueueItem
import headless.RequestQueue
import top.powermusic.app.R
import transitions.TransitionController
import transitions.TransitionEffect
import transportbackends.BackendFactory
import transportcallbacks.TransportCallback
import transportevents.EventContext
import transportevents.EventRecord
import transportevents.EventSource
import transportscheduling.TransportRegistry
import transporttasks.ScheduledTask
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

class PooledTask : Runnable {
    /**
     * The opcode and the three arguments are set once in the constructor, where first, second and
     * third map to arg0, arg1 and arg2.
     */
    val opcode: Int
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?

    constructor(first: Any?, second: Any?, third: Any?, opcode: Int) {
        this.opcode = opcode
        arg0 = first
        arg1 = second
        arg2 = third
    }

    /**
     * This stays null for tasks made with the four-argument constructor. In that case branch 5
     * only logs its failures and reports them to no one.
     */
    private var callback: TransportCallback? = null

    // The callback is told when scheduling fails.
    constructor(
        registry: TransportRegistry,
        context: EventContext,
        callback: TransportCallback,
        event: EventRecord,
    ) : this(registry, context, event, 5) {
        this.callback = callback
    }

    override fun run() {
        when (opcode) {
            0 -> {
                val parent = arg0 as ViewGroup
                val splashView = arg1 as SplashView
                val onRemoved = arg2 as Function0<*>
                // The splash view is removed before onRemoved runs, so the callback sees it
                // already detached from parent.
                parent.removeView(splashView)
                onRemoved.invoke()
            }

            1 ->
                DialogModule.a(
                    arg0 as DialogHelper,
                    arg1 as Bundle,
                    arg2 as Callback,
                )

            2 -> {
                val resourceHolder = arg0 as ResourceCache
                val cacheKey = arg1 as CacheKey
                val entry = arg2 as CacheEntry?
                val stagingArea = resourceHolder.stagingArea
                try {
                    // writeToCache may throw, but the finally block still releases cacheKey's
                    // staging entry and closes the entry. entry must be non-null, or the !! in the
                    // finally block throws.
                    resourceHolder.writeToCache(cacheKey, entry)
                } finally {
                    stagingArea.release(cacheKey, entry!!)
                    entry.close()
                }
            }

            3 ->
                PseudoSelectorManager.a(
                    arg0 as PseudoSelectorManager?,
                    arg1 as View,
                    arg2 as PseudoSelectorCallback,
                )

            4 -> {
                val holder = arg0 as ActionModeHolder
                val callbackSource = arg1 as ActionModeCallbackSource
                val closer = arg2 as ActionModeCloser
                // The returned mode is stored even when it is null. A null result means no action
                // mode started, and then closer.close() runs.
                val actionMode = holder.view.startActionMode(ActionModeCallback(callbackSource), 1);
                holder.actionMode = actionMode
                if (actionMode == null) closer.close()
            }

            5 -> {
                val registry = arg0 as TransportRegistry
                val context = arg1 as EventContext
                val backendName = context.backendName
                val event = arg2 as EventRecord
                val logger = TransportRegistry.LOGGER
                // Any exception while looking up or scheduling is logged as a warning and handed
                // to the callback, not rethrown.
                try {
                    // The backend is looked up by the context's backendName. A missing backend is
                    // logged and reported to the callback as an IllegalArgumentException, and
                    // nothing is scheduled.
                    val backendFactory = registry.backendRegistry.get(backendName)
                    if (backendFactory == null) {
                        val errorMsg = "Transport backend '$backendName' is not registered"
                        logger.warning(errorMsg)
                        callback?.onSchedule(IllegalArgumentException(errorMsg))
                    } else {
                        // Otherwise the factory decorates the event, and a ScheduledTask built
                        // with 1 as its last argument runs through the registry's guard.
                        val transport = (backendFactory as BackendFactory).decorate(event)
                        registry.guard.runGuarded(ScheduledTask(registry, context, transport, 1))
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event ${e.message}")
                    callback?.onSchedule(e)
                }
            }

            6 -> transformFutureAsyncStep(
                arg0 as I_2<*>?,
                arg1 as P_2<*>,
                arg2 as v_2,
            )

            7 -> postOrRunCompletion(
                arg0 as P_2<*>?,
                arg1 as Runnable?, arg2,
            )

            8 -> inputFormatChanged(
                arg0 as AudioRendererEventListener.EventDispatcher,
                arg1 as Format, arg2 as DecoderReuseEvaluation,
            )

            9 -> releaseAudioTrack(
                arg0 as AudioTrack,
                arg1 as Handler,
                arg2 as ListenerSet<*>,
            )

            10 ->
                drmSessionManagerError(
                    arg0 as DrmSessionEventListener.EventDispatcher,
                    arg1 as DrmSessionEventListener,
                    arg2 as Exception,
                )

            11 -> drmKeysLoaded(
                arg0 as DrmSessionEventListener.EventDispatcher,
                arg1 as DrmSessionEventListener,
                arg2 as KeyRequestInfo,
            )

            12 -> M_2.s(
                arg0 as M_2,
                arg1 as String,
                arg2 as File,
            )

            13 -> {
                val host = arg0 as Y_2
                val port = arg1 as String
                val listener = arg2 as ReverseCallback
                // Any dialog stored by an earlier run is dismissed before a new one is built, so
                // repeated runs do not stack dialogs.
                host.b?.dismiss()
                val activityOrNull = M_2.r(host.a.a)
                if (activityOrNull != null) {
                    // When the activity lookup returns null, nothing is inflated or stored.
                    // Otherwise the inflated layout gets the port text and a click listener that
                    // wraps the listener.
                    val portView = LayoutInflater.from(activityOrNull).inflate(R.layout.dialog_launch_localhost, null)
                    portView.findViewById<View>(R.id.catalyst_localhost_reverse_btn)!!.setOnClickListener(
                            com.facebook.react.devsupport.g_2(1, listener),
                        )

                    portView.findViewById<TextView>(R.id.catalyst_localhost_port)!!.text = port
                    val dialog = Dialog(activityOrNull, R.style.BlurTransparentDialogTheme)
                    dialog.setContentView(portView)
                    // setCancelable(false) keeps a back press or an outside touch from closing the
                    // dialog.
                    dialog.setCancelable(false)
                    host.b = dialog
                    val window = dialog.window
                    if (window != null) {
                        // The dim amount of 0.2 takes effect when the changed attributes are
                        // assigned back to the window.
                        val layoutParams = window.attributes
                        layoutParams.dimAmount = 0.2f
                        window.attributes = layoutParams
                        window.addFlags(2)
                        window.setGravity(48)
                        window.setElevation(0f)
                        window.setBackgroundDrawable(ColorDrawable(0))
                        window.setBackgroundDrawableResource(R.drawable.bottom_sheet_shape)
                    }
                    host.b?.show()
                }
            }

            14 -> {
                val pushService = arg0 as com.google.firebase.messaging.g_2
                val intent = arg1 as Intent
                val taskSource = arg2 as TaskCompletion<Void?>
                try {
                    // setResult(null) sits in the finally block, so the completion is resolved
                    // even when handleIntent throws. The exception still propagates out of run().
                    pushService.handleIntent(intent)
                } finally {
                    taskSource.setResult(null)
                }
            }

            15 -> {
                val queue = arg0 as RequestQueue
                val item = arg1 as QueueItem
                val playbackService = arg2 as BasePlaybackService
                var sequenceNumber = 0
                // The counter is incremented and the item enqueued under the queue's lock, so
                // among runs of this branch, sequence numbers follow the order in which items
                // enter the queue. For example, a counter at 4 gives this item 5.
                synchronized(queue) {
                    sequenceNumber = queue.counter.incrementAndGet()
                    queue.enqueue(item, sequenceNumber)
                }
                // The listener set is updated outside the lock, using the same sequence number.
                playbackService.listeners.add(sequenceNumber)
            }

            16 -> {
                val source = arg0 as EventSource
                val loaderCallback = arg1 as com.bumptech.glide.d_2
                val executor = arg2 as ThreadPoolExecutor
                try {
                    // A null config throws here. That throw, and any failure below including a
                    // failed cast of the loader, ends in the catch block.
                    val emojiConfig = EmojiConfigs.create(source.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = emojiConfig.loader as FontMetadataLoader
                    // The executor is assigned under the loader's lock before load starts, and the
                    // same executor goes into the LoaderCallback.
                    synchronized(fontLoader.lock) { fontLoader.executor = executor }
                    (emojiConfig.loader as MetadataLoader).load(LoaderCallback(loaderCallback, executor))
                } catch (e: Throwable) {
                    // On failure, the callback receives the Throwable and the executor is shut
                    // down, so no loading continues on it.
                    loaderCallback.C(e)
                    executor.shutdown()
                }
            }

            else -> {
                val container = arg0 as ViewGroup
                val view = arg1 as View
                val effect = arg2 as TransitionEffect
                // The container ends the view's transition before the effect's controller is told
                // the effect has completed.
                container.endViewTransition(view)
                (effect.animationInfo.controller as TransitionController).complete(effect)
            }
        }
    }
}

// Cases 6 to 11 are steps that media3 runs as private lambdas, which cannot be called from here;
// these do the same through public members.

// Util.transformFutureAsync: once the input is done, the output follows the function's future.
private fun transformFutureAsyncStep(input: I_2<*>?, output: P_2<*>, function: v_2) {
    // The output is widened to P_2<Any?> so a value of any type can be set. Because of type
    // erasure, the cast itself performs no check at run time.
    @Suppress("UNCHECKED_CAST")
    val result = output as P_2<Any?>
    // The value is read from the finished input. A cancelled input cancels the output without
    // interruption. An ExecutionException passes on its cause, or itself when the cause is null.
    // Any other Throwable is set as it is.
    val value = try {
        Futures.getDone(input)
    } catch (e: CancellationException) {
        result.cancel(false)
        return
    } catch (e: ExecutionException) {
        result.setException(e.cause ?: e)
        return
    } catch (e: Throwable) {
        result.setException(e)
        return
    }
    try {
        // setFuture makes the output follow the future that the function returns. If
        // function.apply throws, the output fails with that exception instead.
        result.setFuture(function.apply(value))
    } catch (e: Throwable) {
        result.setException(e)
    }
}

// Util.postOrRunWithCompletion: runs the runnable unless cancelled, then completes with the value.
private fun postOrRunCompletion(future: P_2<*>?, runnable: Runnable?, value: Any?) {
    @Suppress("UNCHECKED_CAST")
    val result = future as P_2<Any?>
    try {
        // A cancelled output returns before the runnable runs, so the runnable is skipped and no
        // value is set.
        if (result.isCancelled) return
        // A null runnable throws a NullPointerException here, which the catch turns into a failed
        // output. The value is set only after run() returns normally.
        runnable!!.run()
        result.set(value)
    } catch (e: Throwable) {
        result.setException(e)
    }
}

private fun inputFormatChanged(
    dispatcher: AudioRendererEventListener.EventDispatcher,
    format: Format,
    evaluation: DecoderReuseEvaluation,
) {
    dispatcher.inputFormatChanged(format, evaluation)
}

// AudioTrackAudioOutput's release: the track is flushed and released, then the listeners hear
// onReleased on the handler's thread while it is alive.
private fun releaseAudioTrack(track: AudioTrack, handler: Handler, listeners: ListenerSet<*>) {
    @Suppress("UNCHECKED_CAST")
    val outputListeners = listeners as ListenerSet<AudioOutput.Listener>
    // flush and release sit in the try block, so the release notice is still attempted if either
    // one throws.
    try {
        track.flush()
        track.release()
    } finally {
        // The notice is posted only while the handler's looper thread is alive. Listeners hear
        // onReleased only if the set reports it is on the correct thread when the posted block
        // runs.
        if (handler.looper.thread.isAlive) {
            handler.post {
                if (outputListeners.isRunningOnCorrectThread) {
                    outputListeners.sendEvent { it.onReleased() }
                }
            }
        }
    }
}

private fun drmSessionManagerError(
    dispatcher: DrmSessionEventListener.EventDispatcher,
    listener: DrmSessionEventListener,
    error: Exception,
) {
    listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error)
}

private fun drmKeysLoaded(
    dispatcher: DrmSessionEventListener.EventDispatcher,
    listener: DrmSessionEventListener,
    info: KeyRequestInfo,
) {
    @Suppress("DEPRECATION")
    listener.onDrmKeysLoaded(dispatcher.windowIndex, dispatcher.mediaPeriodId)
    listener.onDrmKeysLoaded(dispatcher.windowIndex, dispatcher.mediaPeriodId, info)
}
