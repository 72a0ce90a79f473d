/*
 * Runs one of several suspend bodies chosen by a numeric selector fixed at construction, using up
 * to two captured values that each branch casts to the types it expects. Branches settle a swipe
 * state after a drag, show a floating text menu and tear it down when its session ends, publish a
 * context menu request while its result is awaited, push events to sinks or a dispatcher, and
 * forward commands or settings to a track player. One branch reads a persistent store and returns
 * its state paired with true, and every other branch returns Unit.
 */
package app.playback

import android.os.Looper
import android.view.ActionMode
import audio.EqualizerTask
import changes.ChangeEvent
import com.jalderix.nitro.queueplayer.Equalizer
import com.jalderix.nitro.queueplayer.LookaheadCacheConfig
import com.jalderix.nitro.queueplayer.PitchCorrectionMode
import com.jalderix.nitro.queueplayer.PlaybackMode
import com.jalderix.nitro.queueplayer.RemoteControlOptions
import com.jalderix.nitro.queueplayer.RepeatMode
import com.jalderix.nitro.queueplayer.ReplayGainMode
import com.jalderix.nitro.queueplayer.ReplayGainModeHolder
import com.jalderix.nitro.queueplayer.PlayerCommandTask as ReplayGainTask
import com.jalderix.nitro.queueplayer.TrackPlayer
import contextmenu.ContextMenuData
import contextmenu.ContextMenuRequest
import contextmenu.ContextMenuState
import events.EventSink
import gestures.DragAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.player.QueueSessionBridge
import runnables.HideMenuRunnable
import runnables.ShowMenuRunnable
import status.StatusEvent
import store.PersistentStore
import store.ReadFailure
import playback.dispatch.PlaybackAction as PlayerTask
import textmenu.FloatingActionModeCallback
import textmenu.FloatingMenu
import textmenu.FloatingMenuController
import textmenu.MenuAction
import textmenu.MenuSession
import updates.UpdateDispatcher
import updates.UpdateEvent
import kotlin.math.abs

/**
 * Suspend block shared by several call sites: [stateId] selects which body runs,
 * [first] and [second] hold the values it captured.
 */
class PlayerSuspendLambda : suspend () -> Any? {
    /**
     * Selector values 0 through 13 run their own branches, and any other value falls to the else
     * branch.
     */
    private val stateId: Int
    private val first: Any?
    private val second: Any?

    constructor(v: SwipeState, m: DragAction) {
        stateId = 0
        this.first = v
        this.second = m
    }

    /**
     * Case 13 reads only second, so first stays null here.
     */
    constructor(y: PersistentStore) {
        stateId = 13
        this.first = null
        this.second = y
    }

    /**
     * General constructor, so the caller must pair the id with values of the types that branch
     * casts to, or invoke throws ClassCastException.
     */
    constructor(o1: Any?, o2: Any?, i: Int) {
        stateId = i
        this.first = o1
        this.second = o2
    }

    override suspend fun invoke(): Any? {
        val m = second
        return when (stateId) {
            0 -> {
                val state = first as SwipeState
                // The anchor check below runs only after this call returns.
                DragSupport.restartable(AnchorsInput(state, 2), AnchoredDragBlock(state, null, m as DragAction))
                val anchors = state.anchors
                val offset = state.offsetState
                // A null result skips settling entirely and the branch still returns Unit.
                val nearest = anchors.closestAnchor(offset.floatValue)
                if (nearest != null) {
                    val position = state.anchors.positionOf(nearest)
                    // Settle on the closest anchor only when the offset actually sits on it.
                    if (abs(offset.floatValue - position) < 0.5f && state.confirmValueChange(nearest)) {
                        state.currentValueState.value = nearest
                        state.settle(nearest)
                    }
                }
                Unit
            }
            1 -> {
                val controller = first as FloatingMenuController
                val menuState = controller.menuState
                val view = controller.view
                val session = MenuSession()
                val content = m as ContextMenuData
                val menu = FloatingMenu(session, MenuAction(controller, content, 0), MenuAction(controller, content, 1), view)
                val transform = controller.menuTransform
                // If the transform returns null, the untransformed menu is shown.
                val shownMenu = if (transform != null) transform(menu) ?: menu else menu
                // When the view has no handler the right side is null, so a call from a looper
                // thread takes the posting path.
                if (Looper.myLooper() != view.handler?.looper) {
                    // The show runnable is built for this menu and session and stored on the
                    // controller, so the removeCallbacks below can find it.
                    val show = ShowMenuRunnable(controller, shownMenu, session, 4).also { controller.showRunnable = it }
                    view.post(show)
                } else {
                    // A null action mode returns at once, without awaiting the session or running
                    // the cleanup below.
                    controller.actionMode = view.startActionMode(FloatingActionModeCallback(shownMenu), ActionMode.TYPE_FLOATING) ?: return Unit
                }
                try {
                    // The finally block runs whether the await completes or is cancelled, so the
                    // menu is torn down in both cases.
                    session.completion.await()
                } finally {
                    menuState.reset()
                    if (Looper.myLooper() != view.handler?.looper) {
                        // The hide runnable is created on first need and kept on the controller
                        // for later calls.
                        val hide = controller.hideRunnable ?: HideMenuRunnable(21, controller).also { controller.hideRunnable = it }
                        view.post(hide)
                    } else {
                        controller.actionMode?.finish()
                    }
                    // Removes a show that was posted but has not run yet, so a menu is not shown
                    // after its session ended.
                    controller.showRunnable?.let { view.removeCallbacks(it) }
                    controller.actionMode = null
                }
                Unit
            }
            2 -> {
                (first as EventSink).dispatch(m as StatusEvent, Unit)
                Unit
            }
            3 -> {
                val request = m as ContextMenuRequest
                val activeRequest = (first as ContextMenuState).activeRequest
                try {
                    // The request is cleared in finally even if the await throws or is cancelled.
                    activeRequest.value = request
                    request.result.await()
                } finally {
                    activeRequest.value = null
                }
                Unit
            }
            4 -> {
                (first as EventSink).dispatch(m as UpdateEvent, Unit)
                Unit
            }
            5 -> {
                val values = first as DoubleArray
                // Each value is narrowed to Float, so [1.5, -3.0] becomes [1.5f, -3.0f].
                val gains = FloatArray(values.size) { index -> values[index].toFloat() }
                // With Dispatchers.Main.immediate the task runs without a re-dispatch when the
                // caller is already on the main thread.
                withContext(Dispatchers.Main.immediate, EqualizerTask(m as Equalizer, gains, null, 7))
                Unit
            }
            6 -> {
                val values = first as DoubleArray
                // toInt truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0.
                val indices = values.map { it.toInt() }
                val player = m as TrackPlayer
                val changed = player.runOnPlayer(PlayerTask(player, indices, 19)) as List<*>
                // An empty result skips the bridge call.
                if (changed.isEmpty()) return Unit
                QueueSessionBridge.removeTracks(changed)
                Unit
            }
            7 -> {
                val player = first as TrackPlayer
                // Cases 7 to 11 share this shape: the captured setting goes to PlayerTask with its
                // own code, and the result is discarded.
                player.runOnPlayer(PlayerTask(player, m as LookaheadCacheConfig, 20))
                Unit
            }
            8 -> {
                val player = first as TrackPlayer
                player.runOnPlayer(PlayerTask(player, m as PitchCorrectionMode, 21))
                Unit
            }
            9 -> {
                val player = first as TrackPlayer
                player.runOnPlayer(PlayerTask(player, m as PlaybackMode, 22))
                Unit
            }
            10 -> {
                val player = first as TrackPlayer
                player.runOnPlayer(PlayerTask(player, m as RemoteControlOptions, 23))
                Unit
            }
            11 -> {
                val player = first as TrackPlayer
                player.runOnPlayer(PlayerTask(player, m as RepeatMode, 24))
                Unit
            }
            12 -> {
                val mode = first as ReplayGainMode
                // The shared holder is updated before the player command runs.
                ReplayGainModeHolder.replayGainMode.set(mode)
                val player = m as TrackPlayer
                player.runOnPlayer(ReplayGainTask(player, 0))
                Unit
            }
            13 -> {
                val dataStore = m as PersistentStore
                val state = try {
                    // Any Throwable from the read, including cancellation, is turned into a
                    // ReadFailure instead of propagating.
                    dataStore.readState(true)
                } catch (t: Throwable) {
                    // The failure records the coordinator's version alongside the cause.
                    ReadFailure(t, dataStore.coordinator().version())
                }
                // The pair is returned whether the read succeeded or failed.
                state to true
            }
            else -> {
                (first as UpdateDispatcher).dispatch(m as ChangeEvent, Unit)
                Unit
            }
        }
    }
}
