/*
 * Runs one of many short main-thread jobs, chosen by the integer opcode a MainThreadTask is built
 * with, on the single payload object passed alongside it. run() switches on the opcode, casts the
 * payload to the type that branch expects and acts on it, so a payload of the wrong type fails
 * with a ClassCastException only when the task runs. Several branches check and then set a flag on
 * their payload, such as updateScheduled or scheduled, so a repeated post of the same task does
 * not repeat its work. Any opcode not listed, including a negative one, falls through to the
 * lifecycle branch at the end.
 */
package app.bootstrap

import actionmode.ActionModeHolder
import android.os.Trace
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import bottomsheet.BottomSheet
import checks.Conditions
import childviews.ChildView
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.devloading.DevLoadingModule
import com.facebook.react.runtime.ReactInstance
import com.google.android.material.button.MaterialButton
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import contentcapture.ContentCaptureEvent
import contentcapture.ContentCaptureSession
import contentcapture.ContentChangeType
import frames.FrameCallbackType
import frames.FrameScheduler
import okhttp3.Call
import pooling.IndexTracker
import pooling.PendingAction
import pooling.RequestPool
import reacthost.ContextHolder
import resources.LockedResource
import app.bridge.dispatch.ReactSurface
import screens.ScreenContainer
import screens.ScreenHost
import app.bridge.dispatch.SurfaceLifecycle
import sessions.Dispatcher
import sessions.Disposer
import sessions.SessionHandle
import sessions.Toggleable
import sessions.ToggleableGroup
import sheethost.LazyHolder
import surfaces.ViewContainer
import taskholders.TaskHolder
import textinput.FocusableTextInput
import timing.FrameHost
import timing.SurfaceHost
import top.powermusic.app.MainActivity
import top.powermusic.app.R
import tracing.Tracing

/**
 * The opcode and payload are fixed at construction, so the same instance runs the same branch
 * every time it is posted.
 */
class MainThreadTask(
    val opcode: Int,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                // Opcode 0 builds the splash overlay. Its theme comes from
                // SplashController.themeResId, and its background comes from the dark-mode flag as
                // it reads at the moment the task runs.
                val activity = payload as MainActivity
                val view = SplashView(ContextThemeWrapper(activity, SplashController.themeResId), 0)
                val drawable = if (SplashController.isDarkMode.value) {
                    R.drawable.rnbootsplash_screen_night
                } else {
                    R.drawable.rnbootsplash_screen
                }
                view.setBackgroundResource(drawable)
                // MATCH_PARENT in both directions makes the overlay cover the whole decor view it
                // is added to.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // The decor view is cast to ViewGroup, and the overlay is added on top of the
                // existing content. The controller's view and state are written only after the
                // add, so they always describe a view that is already attached.
                activity.window.decorView.let { it as ViewGroup }.addView(view)
                SplashController.splashView = view
                SplashController.state = SplashVisibility.VISIBLE
            }

            1 -> DevLoadingModule.b(payload as DevLoadingModule)

            2 -> (payload as Call).cancel()

            3 -> {
                // Opcode 3 compares the ids from the last snapshot with the current nodes and
                // sends the differences. Nothing happens while the session is disabled.
                val session = payload as ContentCaptureSession
                if (session.isEnabled()) {
                    // Both trace sections are closed in finally blocks, so an exception still
                    // leaves the begin and end calls balanced.
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        session.view.t(true)
                        val previousIds = session.previousIds
                        val elements = previousIds.elements
                        val metadata = previousIds.metadata
                        // lastIndex is the last metadata group to scan. With fewer than two
                        // metadata words it is negative, and the scan is skipped.
                        val lastIndex = metadata.size - 2
                        // Walks the hash set's metadata groups and visits every occupied slot.
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slots = metadata[i]
                                // For each byte b, this test sets bit 7 only when b has its high
                                // bit set and its low bit clear. A group in which all eight bytes
                                // pass, for example eight 0x80 bytes, equals the mask and is
                                // skipped, since none of its bytes is below 128.
                                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every group before lastIndex and 7 for the
                                    // last one. With i equal to lastIndex, the inverse of 0 is -1
                                    // and ushr 31 gives 1; a negative difference inverts to a
                                    // non-negative number, which shifts to 0.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // Only a low byte below 128 marks a slot whose element is
                                        // read. Slot j of group i is element i*8 + j.
                                        if ((slots and 0xffL) < 128L) {
                                            val viewId = elements[(i shl 3) + j]
                                            // currentNodes() is called again for each visited id.
                                            // An id missing from it gets a VIEW_DISAPPEAR event
                                            // stamped with the session timestamp.
                                            if (!session.currentNodes().contains(viewId)) {
                                                session.events.add(
                                                    ContentCaptureEvent(
                                                        viewId,
                                                        session.timestamp,
                                                        ContentChangeType.VIEW_DISAPPEAR,
                                                        null,
                                                    ),
                                                )
                                                session.changeChannel.s(Unit)
                                            }
                                        }
                                        // Shifting by one byte brings the next slot's byte into
                                        // the low position for the next j.
                                        slots = slots shr 8
                                    }
                                    // Only the last group has a short count, so this break ends
                                    // the scan right after it.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are sent after all disappear events and compare the
                            // current root with previousRoot.
                            session.sendAppearEvents(session.view.semanticsOwner.a(), session.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        // The snapshot is replaced only after both passes, because the disappear
                        // pass reads previousIds. Updating it first would make every old id look
                        // current.
                        session.updateSnapshot(session.currentNodes())
                        session.flushEvents()
                        // changeCheckScheduled is cleared only after flushEvents returns. If any
                        // step above throws, the flag stays true.
                        session.changeCheckScheduled = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }

            4 -> (payload as BottomSheet).settleTo(0.0, false)

            // If the provider returns null, nothing changes; otherwise the sheet's isSettling flag
            // is cleared.
            5 -> ((payload as LazyHolder).provider.invoke() as BottomSheet?)?.isSettling = false

            6 -> {
                // Opcode 6 accepts a null payload and then does nothing. A FocusableTextInput gets
                // focusInput(), and any other EditText gets a plain requestFocus().
                val focusable = payload as EditText?
                if (focusable is FocusableTextInput) {
                    focusable.focusInput()
                } else {
                    focusable?.requestFocus()
                }
            }

            7 -> (payload as RequestPool).drain()

            8 -> (payload as IndexTracker).pendingIndex = -1

            9 -> (payload as PendingAction).perform()

            10 -> {
                val view = payload as ChildView?
                if (view != null) {
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        parent.removeView(view)
                    }
                }
            }

            11 -> (payload as Dispatcher).dispatchPending()

            12 -> (payload as SessionHandle).invalidate()

            13 -> (payload as Toggleable).setActive(false)

            14 -> (payload as ToggleableGroup).setActive(false)

            15 -> (payload as Disposer).dispose()

            16 -> {
                val resource = payload as LockedResource
                // The released check and release() both run under the resource's monitor, so two
                // runs of this branch cannot interleave between the check and the call.
                synchronized(resource) {
                    if (!resource.released) {
                        resource.release()
                    }
                }
            }

            17 -> RNGestureHandlerModule.a(payload as RNGestureHandlerModule)

            18 -> {
                val task = (payload as TaskHolder).task
                // Only a non-null task whose state reads 2 is cancelled without interruption and
                // then reset. Any other state is left alone.
                if (task != null && task.state == 2) {
                    task.cancel(false)
                    task.reset()
                }
            }

            19 -> {
                val context = payload as ReactInstance
                Tracing.beginSection("initializeEagerTurboModules")
                val turboModuleManager = context.b
                // getModule is called for each eager module name only so the module is created on
                // this thread. The returned instances are discarded.
                for (name in turboModuleManager.eagerInitModuleNames) {
                    turboModuleManager.getModule(name)
                }
                Trace.endSection()
            }

            20 -> {
                val container = payload as ViewContainer
                // The reference can yield null, in which case nothing is cleared.
                val view = container.viewRef.get()
                if (view != null) {
                    view.removeAllViews()
                    // Once the children are removed, the view's id is reset to View.NO_ID.
                    view.id = View.NO_ID
                }
            }

            21 -> {
                val holder = payload as ActionModeHolder
                holder.actionMode?.finish()
            }

            22 -> {
                val surface = payload as ReactSurface
                // updateScheduled is set before performUpdate runs. While it stays true, later
                // runs of this branch skip the call, including runs triggered during the update.
                if (!surface.updateScheduled) {
                    surface.updateScheduled = true
                    surface.performUpdate(surface)
                }
            }

            23 -> (payload as SurfaceLifecycle).detach()

            24 -> {
                // A null host does nothing. A non-null host must also be a ScreenContainer, or the
                // cast throws.
                val host = payload as ScreenHost?
                if (host != null) {
                    (host as ScreenContainer).contentView().bringToFront()
                }
            }

            25 -> {
                val host = payload as SurfaceHost
                UiThreadUtil.assertOnUiThread()
                // stopped is written only after the UI-thread assertion has been made.
                host.frameCallback.stopped = true
            }

            26 -> {
                val host = payload as FrameHost
                // The scheduled flag keeps at most one frame callback posted per host. A missing
                // FrameScheduler instance throws IllegalStateException after the flag has already
                // been set to true.
                if (!host.scheduled) {
                    host.scheduled = true
                    val scheduler = FrameScheduler.instance
                        ?: throw IllegalStateException("ReactChoreographer needs to be initialized.")
                    scheduler.postFrameCallback(FrameCallbackType.TIMERS_EVENTS, host.timing.frameCallback)
                }
            }

            27 -> {
                val holder = payload as ContextHolder
                // delegate is read three times, and each read is null-checked. The context is
                // recreated only when the delegate has an instance and instanceManager() is
                // non-null.
                val first = holder.delegate
                if (first != null && first.hasInstance()) {
                    val second = holder.delegate
                    if ((if (second != null) second.instanceManager() else null) != null) {
                        val third = holder.delegate
                        if (third != null) {
                            val manager = third.instanceManager()
                            if (manager != null) {
                                // The condition checked is initialContextStarted, with a message
                                // naming the required call order. recreateReactContext() is called
                                // right after the check.
                                Conditions.assertCondition(
                                    manager.initialContextStarted,
                                    "recreateReactContextInBackground should only be called after the initial createReactContextInBackground call.",
                                )
                                manager.recreateReactContext()
                            }
                        }
                    }
                }
            }

            28 -> MaterialButton.a(payload as MaterialButton)

            else -> {
                // For any other opcode the payload is cast to androidx.lifecycle.F_2. When m is 0,
                // n is set and ON_PAUSE goes to the registry. When l is 0 and n is true, ON_STOP
                // follows and o is set. With m and l both 0, a single run sends ON_PAUSE and then
                // ON_STOP.
                val owner = payload as androidx.lifecycle.F_2
                val lifecycleRegistry = owner.q
                if (owner.m == 0) {
                    owner.n = true
                    lifecycleRegistry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.l == 0 && owner.n) {
                    lifecycleRegistry.e(Lifecycle.Event.ON_STOP)
                    owner.o = true
                }
            }
        }
    }
}
