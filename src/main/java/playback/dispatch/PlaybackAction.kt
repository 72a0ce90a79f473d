/*
 * Packs a target, an argument and an integer kind into one callable object. On invocation it picks
 * a branch by kind, casts the two values to the types that branch expects and runs it. The
 * branches cover several areas: queue edits, playback mode, caching and remote-skip settings on a
 * TrackPlayer; text-field transforms and selection magnifier placement; link opening; and source
 * trace lookup. No state is kept between calls except what a branch writes back into its target or
 * argument. A value of the wrong type for its kind fails with a ClassCastException at the cast,
 * and any kind without its own branch is handled as a record conversion strategy.
 */
package playback.dispatch

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification

import androidx.media3.datasource.DefaultHttpDataSource

import com.jalderix.nitro.queueplayer.LookaheadCacheWriter
import com.jalderix.nitro.queueplayer.PrefetcherFactory
import com.jalderix.nitro.queueplayer.K_2
import com.jalderix.nitro.queueplayer.LookaheadCacheConfig
import com.jalderix.nitro.queueplayer.PitchCorrectionMode
import com.jalderix.nitro.queueplayer.PlaybackMode
import com.jalderix.nitro.queueplayer.PlaybackModeKind
import com.jalderix.nitro.queueplayer.PlaybackService
import com.jalderix.nitro.queueplayer.QueueChangeReason
import com.jalderix.nitro.queueplayer.RemoteControlOptions
import com.jalderix.nitro.queueplayer.RemoteSkipConfig
import com.jalderix.nitro.queueplayer.RepeatMode
import com.jalderix.nitro.queueplayer.TrackPlayer
import com.jalderix.nitro.queueplayer.TrackPlayerAction
import com.jalderix.nitro.queueplayer.d_2
import com.jalderix.nitro.queueplayer.i0_2
import com.jalderix.nitro.queueplayer.j1_2
import com.jalderix.nitro.queueplayer.k1_2
import com.jalderix.nitro.queueplayer.l1_2

import compat.ActivityOptionsHelper

import coords.LayoutArea

import editing.FocusActions

import effects.EffectEntry
import effects.EffectEvent

import expo.modules.core.logging.PersistentFileLog
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.objects.ObjectDefinitionData
import expo.modules.kotlin.records.IntrospectableRecordConversionStrategy
import expo.modules.kotlin.sharedobjects.ClassRegistry
import expo.modules.kotlin.types.TypeConverterProvider

import fields.FieldCoreNode
import fields.FieldFocusNode
import fields.OffsetMapping
import fields.SingleLineTransform
import fields.TransformedState
import fields.TransformedText
import fields.WedgeAffinity

import fieldtext.FieldText

import geometry.PackedPoint

import grids.GridContent
import grids.GridItemSource
import grids.GridScrollState

import input.TapEvent

import java.lang.ref.WeakReference
import java.util.TreeSet

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.coroutines.cancel

import lazylayout.NearRangeState
import lazylayout.SavedItemStates

import listeners.Listener

import lists.ListContent
import lists.ListItemSource
import lists.ListScrollState

import nodes.LocalReads

import platform.Locals
import platform.UriOpener
import platform.WindowState
import platform.WindowStateImpl

import ranges.ItemRange

import runtime.ObservableValue
import runtime.RememberedHolder
import runtime.ValueState

import saving.StateHolder
import saving.StateRegistry

import scrolling.ScrollNode

import selection.FieldSelectionState

import shared.RangeKeyIndex

import sizing.SizePacking

import slots.GroupLayout

import tasks.PendingResult
import tasks.PendingResultImpl

import text.AnnotatedRange
import text.LinkTarget
import text.RichText
import text.TextSpan
import text.UrlTarget

import textui.HandleKind
import textui.LinkScope
import textui.StyleBuilder

import trace.SourceTrace

import units.PackedExtent
import units.PackedSize

/**
 * The casts in invoke are the only thing that pairs a kind with its target and argument types, so
 * an action built with a mismatched pair is not caught until it runs.
 */
class PlaybackAction(
  val target: Any?,
  val argument: Any?,
  val kind: Int,
) : () -> Any? {
  /**
   * Builds a kind 6 action, so invoking it opens the annotated range's link through the opener's
   * context.
   */
  constructor(scope: LinkScope, target: AnnotatedRange, p1: UriOpener) : this(target, p1, 6)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        // Finds the value in the composition table and, if it is there, joins its source trace
        // with the host's parent frames.
        val lookup = target as TraceLookup
        val value = argument
        val host = lookup.host
        val table = host.table
        // Stays null when no group holds the value; a null slot in a found location means the
        // group's node itself matched.
        var location: SlotLocation? = null
        // The reader is closed in the finally block even when a read throws, and the trace step
        // opens a fresh reader afterwards.
        val reader = table.openReader()
        try {
          var group = 0
          // Finds the first node or slot that holds the value, directly or through a remembered holder.
          search@ while (group < table.groupCount) {
            if (reader.isNode(group)) {
              val node = reader.node(group)
              // Matching is by identity, so an equal but distinct object does not match; a
              // RememberedHolder matches when it wraps the value.
              if (node === value || (node as? RememberedHolder)?.wrapped() === value) {
                location = SlotLocation(group, null)
                break@search
              }
            }
            val groups = reader.groups
            val slotStart = GroupLayout.slotAnchor(group, groups)
            val next = group + 1
            // For the last group the count runs up to the reader's slot size, so the slots at the
            // end of the table are visited too.
            val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
            for (slot in 0 until slotCount) {
              val candidate = reader.slot(group, slot)
              if (candidate === value || (candidate as? RememberedHolder)?.wrapped() === value) {
                location = SlotLocation(group, slot)
                break@search
              }
            }
            group = next
          }
        } finally {
          reader.close()
        }
        val frames =
          if (location != null) {
            val traceReader = table.openReader()
            val trace =
              try {
                SourceTrace.collect(traceReader, location.group, location.slot)
              } finally {
                traceReader.close()
              }
            // The value's own frames come first, followed by the host's parent frames. A value
            // that is not found gives an empty list but still carries the host's trace name.
            trace + host.parentFrames()
          } else {
            emptyList()
          }
        TraceResult(frames, host.traceName)
      }

      6 -> {
        val target = target as AnnotatedRange
        val p1 = argument as UriOpener
        // Only URL targets are acted on; any other link target makes this branch return Unit
        // without doing anything.
        val action = target.item as LinkTarget
        if (action is UrlTarget) {
          try {
            val url = action.url
            try {
              // Starts a VIEW intent. A missing handler is rethrown as IllegalArgumentException,
              // and the outer catch swallows it along with any IllegalArgumentException raised
              // while reading the URL or starting the activity.
              p1.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
              throw IllegalArgumentException("Can't open $url.", e)
            }
          } catch (e: IllegalArgumentException) {
            // Links that cannot be opened are ignored.
          }
        }
        Unit
      }

      5 -> {
        // Recomputes the styled text. With no updaters the stored styled text is reused; otherwise
        // each updater runs in list order on one builder seeded with it.
        val target = target as LinkScope?
        var base = argument as RichText?
        if (target != null) {
          val updaters = target.styleUpdaters
          val styled =
            if (updaters.isEmpty()) {
              target.styledText
            } else {
              val builder = StyleBuilder(target.styledText)
              for (i in 0 until updaters.size) {
                (updaters[i] as (StyleBuilder) -> Any?).invoke(builder)
              }
              builder.result
            }
          // The result is stored back, so the next call builds on it. When it is null, or the
          // target is null, the argument text is returned unchanged.
          target.styledText = styled
          if (styled != null) {
            base = styled
          }
        }
        base
      }

      16 -> {
        val target = target as K_2
        val callback = argument as Listener
        // Kinds 16, 17 and 14 each detach the argument listener from a collection held by the
        // target and return Unit.
        target.r.remove(callback)
        Unit
      }

      17 -> {
        val target = target as i0_2
        val callback = argument as Listener
        target.c.remove(callback)
        Unit
      }

      14 -> {
        val target = target as d_2
        val callback = argument as Listener
        target.b.remove(callback)
        Unit
      }

      // Creates SavedItemStates from the registry and the holder, with an empty initial map.
      3 -> SavedItemStates(
        target as StateRegistry,
        emptyMap(),
        argument as StateHolder,
      )

      1 -> {
        // Kinds 1, 26, 27, 28 and the final else branch only pass both values to a static helper
        // on the target's class and return its result.
        val target = target as ClassRegistry
        val argument = argument as Class<*>
        ClassRegistry.a(target, argument)
      }

      19 -> {
        // Removes the given queue indices and returns those actually removed, in ascending order.
        // It returns an empty list when there is no underlying player or nothing valid to remove.
        val player = target as TrackPlayer
        val indexes = argument as ArrayList<Int>
        val mediaPlayer = player.currentExoPlayer()
        if (mediaPlayer != null) {
          val size = player.tracks.size
          val valid = indexes.filter { it >= 0 && it < size }
          // Out-of-range indices are dropped, duplicates collapse in the sorted set, and the
          // current track is never removed. Example: with five tracks and current 2, input [4, 1,
          // 1, 7, 2] gives valid [4, 1, 1, 2], sorted set [1, 2, 4] and removed [1, 4].
          val removed = valid.toCollection(TreeSet()).toList().filter { it != player.currentIndex }
          if (removed.isNotEmpty()) {
            val previousIndex = player.currentIndex
            // Removing from the highest index down keeps earlier removals from shifting the
            // positions of later ones.
            val descending = removed.asReversed()
            val remaining = player.tracks.toMutableList()
            for (index in descending) {
              remaining.removeAt(index)
            }
            player.tracks = remaining
            val wasMarked = player.failedIndices.contains(player.currentIndex)
            var newIndex = -1
            // The current index moves down by the number of removed tracks before it. In the
            // example one removed track precedes index 2, so it becomes 1 of the three remaining;
            // a previous index of -1 stays -1.
            if (previousIndex >= 0) {
              val removedSet = removed.toSet()
              val removedBefore = removed.count { it < previousIndex }
              val remainingCount = size - removed.size
              if (remainingCount > 0) {
                newIndex = previousIndex - removedBefore
                if (removedSet.contains(previousIndex) && newIndex >= remainingCount) {
                  newIndex = remainingCount - 1
                }
              }
            }
            player.currentIndex = newIndex
            // Only indices the underlying player already holds are removed from it, highest first.
            val playerRemovals = ArrayList<Int>()
            for (index in descending) {
              if (index < mediaPlayer.mediaItemCount) {
                playerRemovals.add(index)
              }
            }
            if (playerRemovals.isNotEmpty()) {
              val remover = player.serviceBinding
              if (remover != null) {
                remover.getEngine().removeMediaItems(playerRemovals.toIntArray())
              }
            }
            // Pending retries are cancelled, and every remaining track gets the current auto-retry
            // count, because the old per-index counters would now point at shifted tracks.
            player.cancelRetry()
            val current = player.getAutoRetryCount()
            player.retryCounts.clear()
            for (i in 0 until player.tracks.size) {
              player.retryCounts[i] = current
            }
            player.failedIndices.clear()
            // Failure marks are cleared for all tracks. Only the new current index gets one back,
            // and only if the current track was marked before removal.
            if (wasMarked) {
              player.failedIndices.add(player.currentIndex)
            }
            val controller = player.serviceBinding
            if (controller != null) {
              // The wake mode is recomputed from the reduced queue.
              controller.getEngine().setWakeMode(TrackPlayer.wakeModeFor(player.tracks))
            }
            player.refreshLookaheadCache()
            player.updateSkipCapability()
            // Listeners receive a REMOVE queue change carrying the removed indices, after the
            // cache refresh and the skip capability update have run.
            TrackPlayer.emitQueueChange(player, QueueChangeReason.REMOVE, null, 0, removed, 0, 0, null, 118)
            return removed
          }
        }
        emptyList<Int>()
      }

      8 -> {
        val target = target as EffectEntry
        val argument = argument as EffectEvent
        // Forwards the event to the entry's handler.
        target.onEvent.invoke(argument)
        Unit
      }

      2 -> {
        val target = target as ValueState
        val argument = argument as ListScrollState
        // Builds an item source from the current content and a key index over the scroll state's
        // current near range; kind 4 does the same for grids.
        val settingsAccessor = target.getValue() as ListContent
        ListItemSource(
          argument,
          settingsAccessor,
          RangeKeyIndex(
            argument.position.nearRange.getValue() as ItemRange,
            settingsAccessor,
          ),
        )
      }

      4 -> {
        val target = target as ValueState
        val argument = argument as GridScrollState
        val settingsAccessor = target.getValue() as GridContent
        GridItemSource(
          argument,
          settingsAccessor,
          RangeKeyIndex(
            (argument.position.nearRange as NearRangeState).getValue() as ItemRange,
            settingsAccessor,
          ),
        )
      }

      7 -> {
        val result = target as Ref.ObjectRef<Any?>
        // Runs the lambda and stores its result in the shared reference, so the caller can read it
        // after this action runs.
        result.element = (argument as () -> Any?).invoke()
        Unit
      }

      9 -> {
        val node = target as ScrollNode
        // The lambda is evaluated on each invocation, and the node's bounds for that area are
        // packed into a PackedSize.
        val packed = SizePacking.pack(node.boundsOf((argument as () -> Any?).invoke() as LayoutArea))
        PackedSize(packed)
      }

      11 -> {
        val node = target as FieldCoreNode
        val autostart = argument as Ref.IntRef
        // After restarting the blink, the result is 1 when the node and its window are both
        // focused, otherwise 2, times the counter. The counter's sign flips on each call. Example:
        // with the counter at 1 and both focused the result is 1 and the counter becomes -1; a
        // following call while unfocused gives -2.
        node.cursorBlink.restart()
        val y = node.focused
        val ret = (if (y && (LocalReads.current(node, Locals.windowInfo) as WindowState as WindowStateImpl).isFocused()) {
          1
        } else {
          2
        }) * autostart.element
        autostart.element *= -1
        ret
      }

      12 -> {
        val target = target as TapEvent
        val loadControl = argument as FieldFocusNode
        // A tap that is already consumed does nothing; otherwise focus is requested only when the
        // focus node is attached.
        if (!target.consumed) {
          val focusNode = loadControl.focusNode
          if (focusNode.attached) {
            FocusActions.request(focusNode.target)
          }
        }
        Unit
      }

      20 -> {
        val target = target as TrackPlayer
        val newConfig = argument as LookaheadCacheConfig
        // The new config is stored first, and old and new are compared afterwards; a null cellular
        // flag counts as allowed on both sides.
        val oldConfig = target.lookaheadConfig
        target.lookaheadConfig = newConfig
        val lookaheadCountUnchanged = newConfig.lookaheadCount == oldConfig.lookaheadCount
        val enabledChanged = newConfig.enabled != oldConfig.enabled
        val allowsCellularUnchanged =
          (newConfig.allowsCellularAccess ?: true) == (oldConfig.allowsCellularAccess ?: true)
        if (enabledChanged) {
          val cache = target.lookaheadHolder
          if (cache != null) {
            cache.enabled = newConfig.enabled
          }
        }
        // Turning lookahead off cancels pending cache writes, stops the controller and cancels its
        // coroutine scope before dropping it.
        if (enabledChanged && !newConfig.enabled) {
          val previous = target.lookaheadController
          if (previous != null) {
            LookaheadCacheWriter.cancelAll()
            previous.stop()
            previous.scope.cancel(null)
          }
          target.lookaheadController = null
        }
        // Turning lookahead on builds a new controller only when a cache holder exists; without
        // one the controller stays null.
        if (enabledChanged && newConfig.enabled && target.lookaheadController == null) {
          val cache = target.lookaheadHolder
          if (cache != null) {
            val headers = target.playerConfig.httpHeaders
            val userAgent = target.playerConfig.userAgent
            // The read timeout defaults to 30000 ms and is clamped to 1000..60000. For example,
            // 500 becomes 1000 and 90000 becomes 60000.
            val readTimeoutMs = (target.playerConfig.networkTimeoutMs?.toInt() ?: 30_000).coerceIn(1_000, 60_000)
            val headersWithUa: MutableMap<String, String> =
              if (headers != null) headers.toMutableMap() else LinkedHashMap()
            // A non-empty user agent overrides any User-Agent entry. Only the copied map is
            // edited, so the configured headers stay as they are.
            if (userAgent != null && userAgent.length != 0) {
              headersWithUa["User-Agent"] = userAgent
            }
            val upstream =
              DefaultHttpDataSource.Factory()
                .apply {
                  if (headersWithUa.isNotEmpty()) {
                    setDefaultRequestProperties(headersWithUa)
                  }
                  // Redirects between HTTP and HTTPS are followed.
                  setAllowCrossProtocolRedirects(true)
                  setReadTimeoutMs(readTimeoutMs)
                }
            target.lookaheadController =
              PrefetcherFactory.create(cache, upstream, { TrackPlayerAction(target, 8).invoke() as Boolean }).apply {
                // The count is truncated to an Int and clamped at zero, so -2 becomes 0.
                lookaheadCount = newConfig.lookaheadCount.toInt().coerceAtLeast(0)
                allowsCellular = newConfig.allowsCellularAccess ?: true
                listener = { TrackPlayerAction(target, 9).invoke() }
              }
            target.refreshLookaheadCache()
          }
        }
        val cacheManager = target.lookaheadController
        // An existing manager is adjusted in place only when the enabled state did not change,
        // and only if a value differs.
        if (!enabledChanged && cacheManager != null) {
          if (!lookaheadCountUnchanged || !allowsCellularUnchanged) {
            if (!lookaheadCountUnchanged) {
              cacheManager.lookaheadCount = newConfig.lookaheadCount.toInt().coerceAtLeast(0)
            }
            if (!allowsCellularUnchanged) {
              cacheManager.allowsCellular = newConfig.allowsCellularAccess ?: true
            }
            target.refreshLookaheadCache()
          }
        }
        // The cache status is posted on every config update, whether or not anything changed.
        target.startCacheWatch()
        Unit
      }

      21 -> {
        val target = target as TrackPlayer
        val mode = argument as PitchCorrectionMode
        // The mode is stored even without a service binding, and is pushed to the engine only when
        // a binding exists.
        target.pitchMode = mode
        val controller = target.serviceBinding
        if (controller != null) {
          controller.getEngine().setPitchCorrectionMode(mode)
        }
        Unit
      }

      15 -> {
        val target = target as PendingResult
        val callback = argument
        (target as PendingResultImpl).complete(callback, null)
        Unit
      }

      18 -> {
        val player = target as TrackPlayer
        val context = argument as Context
        // Binding is attempted only while no app context is stored. The context is set before
        // bindService, so repeat calls during binding do nothing.
        if (player.appContext == null) {
          val appContext = context.applicationContext
          val intent =
            Intent(appContext, PlaybackService::class.java)
              .setAction("com.jalderix.nitro.queueplayer.LOCAL_BIND")
          player.appContext = appContext
          // When binding is refused, the stored context is cleared so a later call can try again,
          // and the player's job fails with an IllegalStateException.
          if (!appContext.bindService(intent, player.serviceConnection, 1)) {
            player.appContext = null
            player.job.completeExceptionally(IllegalStateException("PlaybackService bindService returned false"))
          }
        }
        Unit
      }

      13 -> {
        val state = target as TransformedState
        // Rewrites the field text to a single line. It returns null when no character needed
        // replacing, so no transformed text is produced.
        val space = state.source.currentText()
        val spans = state.affinity.getValue() as WedgeAffinity
        val keepSpans = OffsetMapping(0, false)
        val sb = StringBuilder()
        var index = 0
        var stripped = false
        while (index < space.chars.length) {
          // The loop walks code points, so a surrogate pair is copied as one unit and never split.
          val ch = Character.codePointAt(space, index)
          // Line feeds become spaces and carriage returns become zero-width no-break spaces.
          val ch2 =
            when (ch) {
              0x0A ->
                0x20
              0x0D ->
                0xFEFF
              else ->
                ch
            }
          val charCount = Character.charCount(ch)
          if (ch2 != ch) {
            // Each replacement is recorded at the current output length with the old and new
            // character counts, so offsets can be mapped between the two texts. Example: "a\nb"
            // records an edit over 1..2 with length 1 and yields "a b".
            keepSpans.recordEdit(sb.length, sb.length + charCount, Character.charCount(ch2))
            stripped = true
          }
          sb.appendCodePoint(ch2)
          index += charCount
        }
        val built = sb.toString()
        // Avoid a new text when nothing was replaced.
        val cleaned: CharSequence =
          if (stripped) {
            built
          } else {
            space
          }
        if (cleaned === space) {
          null
        } else {
          // Selection and composition are mapped through the recorded edits using the current
          // affinity; a missing composition stays null.
          val map = SingleLineTransform.mapRange(space.selection, keepSpans, spans)
          val p = space.composition
          val properties: TextSpan? =
            if (p != null) {
              TextSpan(SingleLineTransform.mapRange(p.packed, keepSpans, spans))
            } else {
              null
            }
          val newArg = FieldText(cleaned, map, properties)
          TransformedText(newArg, keepSpans)
        }
      }

      22 -> {
        val player = target as TrackPlayer
        val newMode = argument as PlaybackMode
        val modeRef = j1_2(player.currentPlaybackMode)
        // Crossfade modes are validated before any comparison: the duration must be present,
        // finite, within 1000..12000 and a whole multiple of 500. Example: 2500.0 passes, while
        // 2250.0 and 12500.0 throw IllegalArgumentException.
        if (newMode.kind == PlaybackModeKind.CROSSFADE) {
          val duration = newMode.crossfadeDurationMs
          requireNotNull(duration) {
            "PlaybackMode(crossfade) requires crossfadeDurationMs; got null"
          }.let { seconds ->
            require(abs(seconds) <= Double.MAX_VALUE) { "crossfadeDurationMs must be finite; got $seconds" }
            require(seconds in 1_000.0..12_000.0) {
              "crossfadeDurationMs must be in [1000.0, 12000.0]; got $seconds"
            }
            val rounded = kotlin.math.round(seconds)
            require(rounded == seconds && rounded.toLong() % 500L == 0L) {
              "crossfadeDurationMs must be quantised to 500.0ms steps; got $seconds"
            }
          }
        }
        val oldMode = modeRef.a
        // Modes of different kinds differ. Two gapless modes are always equal, and two crossfade
        // modes are equal only when their durations match.
        val isEqual =
          if (oldMode.kind != newMode.kind) {
            false
          } else {
            when (oldMode.kind) {
              PlaybackModeKind.GAPLESS -> {
                true
              }

              PlaybackModeKind.CROSSFADE -> {
                val oldDuration = oldMode.crossfadeDurationMs
                val newDuration = newMode.crossfadeDurationMs
                if (oldDuration == null) newDuration == null
                else newDuration != null && oldDuration.toDouble() == newDuration.toDouble()
              }
            }
          }
        // An unchanged mode keeps the existing wrapper and skips applyPlaybackMode; a changed mode
        // is stored and then applied.
        val update =
          if (isEqual) {
            Pair(modeRef, l1_2.a)
          } else {
            Pair(j1_2(newMode), k1_2.a)
          }
        val newRef = update.first
        val outcome = update.second
        player.currentPlaybackMode = newRef.a
        when (outcome) {
          is l1_2 -> {
          }

          is k1_2 -> {
            player.applyPlaybackMode(newRef.a)
          }
        }
        Unit
      }

      23 -> {
        val player = target as TrackPlayer
        val options = argument as RemoteControlOptions
        player.remoteSkipMode = options.skipMode
        val forwardJumpInterval = options.forwardJumpInterval
        // Negative jump intervals are clamped to 0.0, so -5.0 stores 0.0. A NaN is kept in either
        // direction, because both tests treat it as not negative.
        player.skipForwardSeconds = if (forwardJumpInterval < 0.0) 0.0 else forwardJumpInterval
        val backwardJumpInterval = options.backwardJumpInterval
        player.skipBackwardSeconds = if (!(backwardJumpInterval < 0.0)) backwardJumpInterval else 0.0
        // Settings takes the skip mode, then the backward milliseconds, then the forward
        // milliseconds; 7.5 seconds becomes 7500.
        val skipMode = options.skipMode
        val q = player.skipForwardSeconds
        val millisPerSecond = 1000.0
        // Seconds are converted to milliseconds and truncated. For example, 15.0 becomes 15000.
        // The service (and one created again later) applies them from RemoteSkipConfig.
        RemoteSkipConfig.current.value = RemoteSkipConfig.Settings(skipMode, (player.skipBackwardSeconds * millisPerSecond).toLong(), (q * millisPerSecond).toLong())
        Unit
      }

      24 -> {
        val player = target as TrackPlayer
        val mode = argument as RepeatMode
        // The repeat mode is always stored, but the engine and the skip capability are updated
        // only while an underlying player exists.
        player.repeatMode = mode
        if (player.currentExoPlayer() != null) {
          val controller = player.serviceBinding
          if (controller != null) {
            controller.getEngine().setRepeatMode(mode)
          }
          player.updateSkipCapability()
        }
        Unit
      }

      10 -> {
        val target = target as Context
        val classification = argument as TextClassification
        // The request code is the classified text's hash, or 0 when there is no text.
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent.
        val pendingIntent =
          PendingIntent.getActivity(
            target,
            classification.text?.hashCode() ?: 0,
            classification.intent,
            /* flags = */ PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
          )
        // From API 34 the intent is sent with options from
        // ActivityOptionsHelper.allowBackgroundStart, and a cancellation is only logged. On older
        // versions a CanceledException propagates to the caller.
        if (Build.VERSION.SDK_INT >= 34) {
          try {
            pendingIntent.send(ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle())
          } catch (e: PendingIntent.CanceledException) {
            Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
          }
        } else {
          pendingIntent.send()
        }
        kotlin.Unit
      }

      26 -> {
        val target = target as PersistentFileLog
        val fileContent = argument as (String) -> Unit
        PersistentFileLog.b(target, fileContent)
      }

      25 -> {
        val selectionState = target as FieldSelectionState
        // The high 32 bits of this packed size, halved, limit how far the drag may stray
        // horizontally from its line; a size of 0 turns that limit off.
        val magnifierSize = ((argument as ObservableValue).getValue() as PackedExtent).packed
        // Packed unspecified point, kept when no centre can be computed.
        var center = 9205357640488583168L
        val dragPosition = selectionState.dragPosition()
        if (dragPosition != null) {
          val position = dragPosition.packed
          val visibleText = selectionState.visibleText()
          if (visibleText != null && visibleText.text.length != 0) {
            // The text offset comes from the selection's high 32 bits for the cursor or start
            // handle and its low 32 bits for the end handle. With no handle being dragged, the
            // centre stays unspecified.
            val offset =
              when (selectionState.draggingHandle.getValue() as HandleKind?) {
                null -> null
                HandleKind.CURSOR, HandleKind.SELECTION_START ->
                  (selectionState.fieldValue().selection shr 32).toInt()
                HandleKind.SELECTION_END ->
                  (selectionState.fieldValue().selection and 0xffffffffL).toInt()
              }
            if (offset != null) {
              val snapshot = selectionState.layoutHolder?.snapshot()
              if (snapshot != null) {
                val fullText = selectionState.layoutHolder?.input?.text
                if (fullText != null) {
                  // The offset is mapped into the displayed text and clamped to its length before
                  // its line is looked up.
                  val transformed = selectionState.offsetMapping.toTransformed(offset).coerceIn(0, fullText.text.length)
                  val x = Float.fromBits((snapshot.toLocal(position) shr 32).toInt())
                  val textLayout = snapshot.layout
                  val lines = textLayout.lines
                  val line = lines.lineOf(transformed)
                  val left = textLayout.lineLeft(line)
                  val right = textLayout.lineRight(line)
                  // The drag x is clamped to the line's horizontal extent, whichever way the line
                  // runs. Example: for a line from 10 to 200 and a size of 100, a drag at 230
                  // clamps to 200, which is 30 away and within 50, giving centre (200, line
                  // middle). A drag at 300 is 100 away and leaves the centre unspecified.
                  val clampedX = x.coerceIn(minOf(left, right), maxOf(left, right))
                  if (magnifierSize == 0L || !(abs(x - clampedX) > (magnifierSize shr 32).toInt() / 2)) {
                    val top = lines.lineTop(line)
                    val centerY = (lines.lineBottom(line) - top) / 2 + top
                    // The float bits of x fill the high half of the packed point and those of y
                    // the low half.
                    center = clampedX.toRawBits().toLong() shl 32 or (centerY.toRawBits().toLong() and 0xffffffffL)
                  }
                }
              }
            }
          }
        }
        PackedPoint(center)
      }

      27 -> {
        val target = target as AppContext
        val contextRecord = argument as WeakReference<*>
        AppContext.a(target, contextRecord)
      }

      28 -> {
        val target = target as ObjectDefinitionData
        val objectName = argument as ObjectDefinitionData
        ObjectDefinitionData.a(target, objectName)
      }

      else -> {
        val strategy = target as IntrospectableRecordConversionStrategy
        val converterProvider = argument as TypeConverterProvider
        IntrospectableRecordConversionStrategy.b(strategy, converterProvider)
      }
    }
  }
}
