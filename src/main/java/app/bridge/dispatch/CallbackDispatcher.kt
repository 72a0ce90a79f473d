/*
 * Acts as one Function1 class whose integer id, fixed at construction, picks which of many small
 * callback bodies runs. Each branch casts the argument to the type it expects and returns a value,
 * or Unit when it exists only for its side effects. Branches 11 to 13 share state held on a
 * CastController: the discovering flag, the router callback, the routes map and the
 * onDevicesChanged listener. Branch 13 starts discovery and branch 11 stops it, and both check the
 * flag first, so a repeated call does nothing. Branches 18 and 19 convert between an Offset and
 * two floats packed into one Long.
 */
package app.bridge.dispatch

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import androidx.mediarouter.media.MediaRouter
import animation.Offset
import app.cast.CastController
import app.cast.CastSessionListener
import app.text.Unspecified
import callbacks.Callback
import com.google.android.gms.cast.CastDevice
import com.jalderix.nitro.queueplayer.DispatchTask
import com.jalderix.nitro.queueplayer.PlaybackMode
import com.jalderix.nitro.queueplayer.TrackPlayer
import config.AttributeKey
import config.Config
import descriptors.ParameterExt
import castdevices.QueueRefresher
import expo.modules.asset.AssetModule
import expo.modules.asset.FileUtilsKt
import expo.modules.asyncfs.ExpoAsyncFsModule
import expo.modules.clipboard.ClipboardImageKt
import expo.modules.core.logging.PersistentFileLog
import geometry.TimestampWrapper
import geometry.Token
import handlers.Handler
import holders.Holder
import hooks.PluginPhase
import java.io.File
import kotlin.jvm.functions.Function1
import listeners.Listener
import pipeline.PluginHook
import plugins.PipelineContext
import plugins.PluginBuilder
import plugins.RouteHandler
import plugins.RouteScopedPluginBuilder
import reflection.Descriptor
import reflection.FunctionDescriptor
import reflection.ValueParameter
import types.Types

/** Shared callback implementation; [id] selects which callback body runs. */
class CallbackDispatcher(@JvmField val id: Int) : Function1<Any?, Any?> {

  /**
   * A wrong argument type for the chosen branch throws ClassCastException at the cast. Any id
   * outside 0 to 28, including negative ones, falls through to the else branch.
   */
  override fun invoke(arg: Any?): Any? = when (id) {
    0 -> {
      // Yields true only when the wrapped screen's activity state is INACTIVE.
      val wrapper = arg as FragmentWrapper
      (wrapper as WrappedFragment).screen.activityState == ScreenActivityState.INACTIVE
    }

    1 -> {
      arg as Number
      0.0f
    }

    2 -> {
      arg as PipelineContext
      0
    }

    3 -> {
      (arg as Callback).resolve(null)
      Unit
    }

    4 -> {
      arg as List<*>
      Unit
    }

    5 -> {
      arg as Listener
      Unit
    }

    6 -> {
      val callable: Descriptor = arg as FunctionDescriptor
      // The emptiness check runs first, so parameters[0] is never read on an empty list, and a
      // function with no parameters gives false.
      callable.parameters.isNotEmpty() &&
        Types.isOfType(callable.parameters[0] as ValueParameter, Types.expectedType)
    }

    7 -> {
      val callable: Descriptor = arg as FunctionDescriptor
      // Number of parameters that must be supplied explicitly.
      callable.parameters.count { !(it as ParameterExt).isOptional() }
    }

    8 -> {
      val callable: Descriptor = arg as FunctionDescriptor
      callable.parameters.size
    }

    9 -> (arg as Token?) == null

    10 -> arg as Holder

    11 -> {
      val controller = arg as CastController
      // Stopping is guarded by the flag, so a second call while idle leaves the router callback
      // and the routes untouched.
      if (controller.isDiscovering) {
        controller.isDiscovering = false
        controller.mediaRouter.removeCallback(controller.routerCallback)
        controller.routes.clear()
        // Listeners receive an empty list, so no devices stay reported after discovery stops.
        controller.onDevicesChanged?.invoke(emptyList<Any?>())
      }
      Unit
    }

    12 -> {
      val controller = arg as CastController
      controller.sessionManager.b(true)
      controller.mediaRouter.unselect(1)
      Unit
    }

    13 -> {
      val controller = arg as CastController
      val routes = controller.routes
      val selector = controller.selector
      val router = controller.mediaRouter
      // The flag prevents the same router callback from being registered twice.
      if (!controller.isDiscovering) {
        controller.isDiscovering = true
        router.addCallback(selector, controller.routerCallback, 1)
        // The session listener is created at most once and kept on the controller, so a later
        // restart reuses it.
        if (controller.sessionListener == null) {
          val listener = CastSessionListener(controller)
          controller.sessionListener = listener
          controller.sessionManager.a(listener)
        }
        val matching = router.routes.filter { it.matchesSelector(selector) }
        routes.clear()
        val devices = ArrayList<Any?>()
        for (route: MediaRouter.RouteInfo in matching) {
          // A route whose extras yield no device is skipped and is not reported to listeners.
          val device = CastDevice.getFromBundle(route.extras) ?: continue
          // A null device id falls back to the route id. Two routes with the same id share one map
          // key, so the later route overwrites the earlier one, although both descriptions are
          // still added to the list.
          val deviceId = device.deviceId ?: route.id
          routes["chromecast:$deviceId"] = route
          devices.add(QueueRefresher.describe(device))
        }
        controller.onDevicesChanged?.invoke(devices)
      }
      Unit
    }

    14 -> (arg as List<*>).toMutableList()

    15 -> (arg as List<*>).toMutableList()

    16 -> {
      val items = arg as List<MediaItem>
      MediaSession.MediaItemsWithStartPosition(items, 0, -9223372036854775807L)
    }

    17 -> {
      arg as Boolean
      val player = TrackPlayer.instance
      // Nothing happens when no player instance exists. Otherwise the task is posted to the
      // player's main handler, carrying the mode read at this moment.
      if (player != null) {
        val mode: PlaybackMode = player.currentPlaybackMode
        player.mainHandler.post(DispatchTask(player, mode, 5))
      }
      Unit
    }

    18 -> {
      val offset = arg as TimestampWrapper
      val packed = offset.packedValue
      // The high 32 bits hold x and the low 32 bits hold y. The mask clears each half's sign bit
      // before the sentinel comparison, and a match yields Unspecified.VECTOR.
      if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        Offset(
          Float.fromBits((packed shr 32).toInt()),
          Float.fromBits((offset.packedValue and 0xffffffffL).toInt()),
        )
      } else {
        Unspecified.VECTOR
      }
    }

    19 -> {
      val vector = arg as Offset
      val x = vector.x
      val y = vector.y
      val high = x.toRawBits().toLong()
      // For example, x=1.0f (bits 0x3F800000) and y=2.0f (bits 0x40000000) pack to
      // 0x3F80000040000000. The 0xffffffffL mask stops a negative y's sign extension from
      // overwriting x's high half.
      val packed = (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
      TimestampWrapper(packed)
    }

    20 -> {
      val builder = arg as PluginBuilder
      builder.onCall(PluginHook(3, 1, null))
      builder.on(PluginPhase, Handler(4, null))
      Unit
    }

    21 -> {
      val builder = arg as RouteScopedPluginBuilder
      val entries = (builder.pluginConfig as Config).entries
      // The config entries are stored on the route under DEFAULT before the handler is registered
      // for the phase.
      builder.route.attributes.put(AttributeKey.DEFAULT, entries)
      builder.on(PluginPhase, RouteHandler(4, null))
      Unit
    }

    22 -> (arg as Sequence<Any?>).iterator()

    23 -> arg == null

    24 -> AssetModule.b(arg as Byte)

    25 -> FileUtilsKt.a(arg as Byte)

    26 -> ExpoAsyncFsModule.b(arg as File)

    27 -> ClipboardImageKt.b(arg as Byte)

    28 -> ClipboardImageKt.a(arg as Byte)

    else -> PersistentFileLog.d(arg as Error)
  }
}
