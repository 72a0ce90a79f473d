/*
 * Runs one of many small jobs posted to a handler or executor, picking the job by an integer kind
 * and casting target and argument to what that kind needs. The cast path spans several kinds: kind
 * 1 queues a controller request and starts loading the cast context once, CastCallback kind 0
 * posts kind 2 on success, and kind 2 builds the controller and drains the queue. Other kinds
 * notify listeners, refresh media browse children, attach lifecycle observers, guard serial
 * execution, redraw a tracing overlay or apply view transitions.
 */
package com.jalderix.nitro.queueplayer

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.ViewGroup
import app.callbacks.FunctionWrapper
import app.callbacks.TaggedFunction2
import app.cast.CastController
import app.player.AudioRouteManager
import castlistener.CastContextHolder
import com.facebook.react.devsupport.inspector.TracingState
import expo.modules.adapters.react.apploader.RNHeadlessAppLoader
import expo.modules.kotlin.activityaware.AppCompatActivityAwareHelper
import expo.modules.kotlin.activityaware.OnActivityAvailableListener
import expo.modules.webview.DomWebView
import expo.modules.webview.ScrollToParam
import activity.ActivityCallback
import activity.ReentrantGuard
import tracing.TracingOverlay
import util.HashUtils
import webview.WebViewController
import v2.TransitionRunner
import v2.ViewContainerHolder
import tasks.CastExecutors
import headless.HeadlessAppContext
import lifecycle.LifecycleEntry
import kotlinx.coroutines.Job

internal class DispatchTask(
  private val target: Any,
  private val argument: Any,
  private val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val mgr = target as CastManager
        val ds = argument as CastDiscoveryState
        // Each registered discovery listener receives the same state object.
        for (listener in mgr.discoveryListeners.values) listener(ds)
      }
      1 -> {
        val mgr = target as CastManager
        val onceAvailable = argument as (CastController) -> Unit
        // When chromecastAvailable is false the callback is neither run nor queued.
        if (mgr.chromecastAvailable.value) {
          val backend = mgr.activeBackend
          if (backend != null) {
            onceAvailable(backend)
          } else {
            mgr.pendingReceivers.add(onceAvailable)
            // Cast SDK initialisation is started only once; later callers wait in the pending list.
            if (!mgr.airPlayAvailable) {
              mgr.airPlayAvailable = true
              try {
                val future = CastContextHolder.load(mgr.context, mgr.executor)
                // Success arrives through CastCallback kind 0, which posts kind 2 of this class to
                // build the controller.
                future.addSuccessListener(CastExecutors.mainThread, FunctionWrapper(29, CastCallback(mgr, 0)))
                future.addFailureListener(CastExecutors.mainThread, CallbackAdapter(0, mgr))
              } catch (e: Throwable) {
                Log.w("CastManager", "Cast SDK init failed: $e")
                // Queued callbacks are dropped when loading throws, since no controller will ever
                // be built for them.
                mgr.pendingReceivers.clear()
                mgr.airPlayAvailable = false
              }
            }
          }
        }
      }
      2 -> {
        val mgr = target as CastManager
        val ctx = argument as CastContextHolder
        val backend = CastController(mgr.context, ctx)
        backend.routesCallback = CastCallback(mgr, 1)
        // Session end and error go to CastCallback kinds 2 and 3, which differ in that kind 3 also
        // rejects a pending connect.
        backend.sessionStartedCallback = TaggedFunction2(13, mgr)
        backend.sessionEndedCallback = CastCallback(mgr, 2)
        backend.sessionErrorCallback = CastCallback(mgr, 3)
        mgr.activeBackend = backend
        // The queue is copied and cleared before the listeners run, so each queued listener runs
        // exactly once with the new controller.
        val pending = mgr.pendingReceivers.toList()
        mgr.pendingReceivers.clear()
        pending.forEach { listener -> listener(backend) }
      }
      3 -> {
        // Cancels the job once the future has been cancelled.
        val future = target as com.google.common.util.concurrent.P_2<*>
        val job = argument as Job
        if (future.isCancelled) {
          job.cancel()
        }
      }
      4 -> {
        val service = target as PlaybackService
        var parents: Set<String> = argument as LinkedHashSet<String>
        // Parents queued elsewhere are swapped out atomically and merged, e.g. argument {"root"}
        // with pending {"albums"} notifies both ids.
        val pending = service.stateHolder.pending.getAndSet(emptySet())
        if (pending.isNotEmpty()) parents = parents + pending
        // The pending set has already been emptied at this point, so with no session those ids are
        // not notified.
        val session = service.mediaSession ?: return
        for (controller in session.connectedControllers) {
          for (parentId in parents) {
            // Every connected controller is told about every parent id, with Int.MAX_VALUE as the
            // item count.
            session.notifyChildrenChanged(controller, parentId, Int.MAX_VALUE, null)
          }
        }
      }
      5 -> {
        val player = target as TrackPlayer
        val type = argument as PlaybackMode
        player.applyPlaybackMode(type)
      }
      6 -> {
        val player = target as TrackPlayer
        val progress = argument as CacheStatus
        player.cacheStatusListeners.listeners.forEach { it.callback(progress) }
      }
      7 -> {
        val entry = target as LifecycleEntry
        val ownerLifecycle = argument as androidx.lifecycle.q_2
        // An entry already destroyed is not attached, so it never observes the new lifecycle.
        if (!entry.destroyed) {
          entry.owner = ownerLifecycle
          ownerLifecycle.addObserver(entry)
        }
      }
      8 -> RNHeadlessAppLoader.b(target as HeadlessAppContext, argument as String)
      9 -> AppCompatActivityAwareHelper.a(target as AppCompatActivityAwareHelper, argument as ActivityCallback)
      10 -> AppCompatActivityAwareHelper.b(target as OnActivityAvailableListener, argument as ActivityCallback)
      11 -> DomWebView.c(target as ScrollToParam, argument as DomWebView)
      12 -> {
        val executor = target as ReentrantGuard
        val task = argument as Runnable

        // The finally block schedules the next task even if this one throws, so the queue keeps
        // moving.
        try {
          task.run()
        } finally {
          executor.scheduleNext()
        }

      }
      13 -> {
        val tracingOverlay = target as TracingOverlay
        val state = argument as TracingState
        tracingOverlay.views?.let {
          val context = it.context
          val dialog = it.dialog

          // CDP mode hides the dialog; background mode shows a red indicator with an open hint;
          // any other state shows a gray indicator with a restart hint.
          when (state) {
            TracingState.ENABLED_IN_CDP_MODE -> {
              dialog.hide()
            }
            TracingState.ENABLED_IN_BACKGROUND_MODE -> {
              val statusIndicatorDrawable = it.statusIndicator.background as GradientDrawable
              statusIndicatorDrawable.setColor(Color.RED)
              it.statusLabel.text = "Profiling Active"
              // The hint depends on whether the device reports a touchscreen.
              it.tooltipLabel.text =
                if (
                  context.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_TOUCHSCREEN
                  )
                ) {
                  "Tap to open"
                } else {
                  "Press ☰ to open"
                }
              dialog.show()
            }
            else -> {
              val statusIndicatorDrawable = it.statusIndicator.background as GradientDrawable
              statusIndicatorDrawable.setColor(Color.GRAY)
              it.statusLabel.text = "Profiling Stopped"
              it.tooltipLabel.text =
                if (
                  context.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_TOUCHSCREEN
                  )
                ) {
                  "Tap to restart"
                } else {
                  "Press ☰ to restart"
                }
              dialog.show()
            }
          }
        }

        // After update the dialog is hidden or shown again by the same CDP test, so update cannot
        // leave it in the other state.
        tracingOverlay.views?.update(tracingOverlay.overlayState)

        if (state == TracingState.ENABLED_IN_CDP_MODE) {
          tracingOverlay.views?.dialog?.hide()
        } else {
          tracingOverlay.views?.dialog?.show()
        }
      }
      14 -> (target as id.h_2).A(argument as jd.d_2)
      15 -> {
        val manager = target as AudioRouteManager
        val route = argument as AudioRoute
        // Every listener registered on the manager receives the new route.
        for (listener in manager.listeners) listener(route)
      }
      16 -> (target as (AudioRoute) -> Unit).invoke(argument as AudioRoute)
      17 -> {
        val controller = target as WebViewController
        val url = argument as String
        val bridge = controller.bridge
        // The message is passed together with the URL the bridge currently reports.
        bridge.onMessage(url, bridge.getUrl())
      }
      else -> {
        val holder = target as ViewContainerHolder
        val container = argument as ViewGroup
        // Entries whose host has no view are skipped; the rest get their target state applied
        // against the container.
        for (entry in holder.entries) {
          val runner = entry.item as TransitionRunner
          val view = runner.host.view
          if (view != null) {
            HashUtils.applyTo(runner.targetState, view, container)
          }
        }
      }
    }
  }
}
