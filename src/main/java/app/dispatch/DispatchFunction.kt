/*
 * Packs many small callbacks into one function object: opcode picks the branch, payload is the
 * value the callback closed over, and the invoke argument is the per-call input. Each branch casts
 * payload and argument to the types its opcode expects, so a mismatched pair throws
 * ClassCastException at call time. The branches cover several jobs: closing resources, adding
 * server connectors, syncing equalizer sessions, parsing replay-gain values, filtering
 * drag-and-drop types, drawing helpers and animation-driven state updates. Branches that only have
 * side effects return Unit, and the rest return their helper's result.
 */
package app.dispatch

import android.app.Dialog
import android.location.Location
import android.media.audiofx.AudioEffect
import android.media.audiofx.DynamicsProcessing
import android.util.Log
import app.animation.AnimatedValue
import app.animation.AnimationFrame
import app.common.ValueHolder
import app.content.MediaType
import app.coordinates.CacheEntry
import app.draw.DrawCacheScope
import app.dragdrop.DragAndDropEvent
import app.effects.DisposeAction
import app.errors.Preconditions
import app.feedback.FeedbackPerformer
import app.foundation.LayoutTracker
import app.foundation.MimeTypeSource
import app.foundation.PlaybackController
import app.geometry.PointerOffset
import app.geometry.TimestampWrapper
import app.graphics.LayerProperties
import app.graphics.Outlines
import app.graphics.PathShapes
import app.graphics.Paths
import app.indicator.ArcNode
import app.indicator.SpinnerNode
import app.input.ChannelWriter
import app.io.ChannelHandle
import app.layout.LayoutHandle
import app.location.LocationPayload
import app.material.BottomStripNode
import app.material.ItemKey
import app.material.KeyedItem
import app.material.MaterialLocals
import app.material.ModalDialog
import app.material.PressHandlerTask
import app.material.ProgressUpdater
import app.material.ShapeResolver
import app.material.ShapeTheme
import app.screens.SliderState
import app.node.CompositionLocals
import app.ops.DrawLambda
import app.text.MultiActionFunction
import app.parsing.RangeReader
import app.platform.Locals
import app.ranges.IndexRange
import app.reflect.TypeReference
import app.selection.BuiltInPresets
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetters
import app.server.config.EngineConfiguration
import app.server.engine.ConnectorConfig
import app.server.engine.ShutdownHook
import app.state.FloatState
import app.state.IntState
import app.state.SnapshotIntState
import app.strings.IndexedLookup
import app.text.GaykitContainer
import app.text.InstanceProxy
import app.text.LinkStyles
import app.text.ReadsADP
import app.tokens.ShapeKey
import app.unit.Dimension
import app.unit.PackedSize
import com.facebook.react.animated.NativeAnimatedModule
import com.facebook.react.bridge.ReadableArrayBuilder
import com.facebook.react.fabric.mounting.MountItemDispatcher
import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem
import com.jalderix.nitro.queueplayer.Equalizer
import com.jalderix.nitro.queueplayer.ReplayGainData as ReplayGainInfo
import com.jalderix.nitro.queueplayer.TrackPlayer
import expo.modules.kotlin.Promise
import expo.modules.kotlin.classcomponent.ClassComponentBuilder
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.records.formatters.Formatter
import expo.modules.kotlin.records.formatters.PropertySelector
import expo.modules.location.LocationHelpers
import expo.modules.location.LocationModule
import io.ktor.network.sockets.Socket
import kotlinx.coroutines.launch

// Each function's state is its captured values; the body is dispatched on the
// opcode.
class DispatchFunction(
    val opcode: Int,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Any opcode outside 0 to 28 falls into the final else branch and is handled as the arc-node
     * case.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (opcode) {
        0 -> {
            (payload as ChannelHandle).close()
            Unit
        }

        1 -> {
            (payload as Socket).close()
            Unit
        }

        2 -> {
            // Appends every connector in the captured array to the configuration passed in, and
            // existing connectors are kept.
            val connectors = payload as Array<ConnectorConfig>
            (p1 as EngineConfiguration).connectors.addAll(connectors)
            Unit
        }

        3 -> {
            val hook = payload as ShutdownHook
            try {
                Runtime.getRuntime().removeShutdownHook(hook)
            } catch (e: IllegalStateException) {
                // JVM is already shutting down.
            }
            Unit
        }

        4 -> {
            (payload as LayoutTracker).update(p1 as LayoutHandle)
            Unit
        }

        5 -> {
            val playback = payload as PlaybackController
            val entry = p1 as CacheEntry
            // A null slider measure falls back to TimestampWrapper.ZERO, but a missing draw-frame
            // coordinate throws, so this branch needs that callback to already hold a current
            // value.
            val bounds = playback.setTrackAnimationFrameCallback.sliderMeasure.value as TimestampWrapper?
                ?: TimestampWrapper.ZERO
            val coordinates = playback.onDrawFrameCallback.current()
                ?: Preconditions.throwIllegalState("Required value was null.")
            BuiltInPresets.transform(bounds, coordinates, entry)
        }

        6 -> {
            val source = payload as MimeTypeSource
            // Accepts the drag when any declared media type is ANY or is listed by the clip
            // description. With no clip description only ANY matches, and an empty type list
            // rejects the drag.
            val clipDescription = (p1 as DragAndDropEvent).event.clipDescription
            (source.invoke() as Iterable<MediaType>).any { mimeType ->
                mimeType == MediaType.ANY ||
                    (clipDescription != null && clipDescription.hasMimeType(mimeType.value))
            }
        }

        7 -> NativeAnimatedModule.fillTagArray(payload as HashSet<*>, p1 as ReadableArrayBuilder)
        8 -> MountItemDispatcher.executeCommand(
            payload as MountItemDispatcher,
            p1 as DispatchCommandMountItem
        )

        9 -> {
            val equalizer = payload as Equalizer
            // Zero and -1 session ids are never attached. For example, ids [0, 5, 7] against
            // stored effects for 5 and 9 release 9, keep 5 and attach a new effect for 7.
            val sessionIds = p1 as IntArray
            // Sync the sessions: ids that vanished are released; new ids attach.
            val list = ArrayList<Int>()
            for (sessionId in sessionIds) {
                if (sessionId != 0) {
                    list.add(sessionId)
                }
            }
            val sessions = list.toIntArray()
            val engine = equalizer.engine
            val valid = ArrayList<Int>()
            for (sessionId in sessions) {
                if (sessionId != 0 && sessionId != -1) {
                    valid.add(sessionId)
                }
            }
            val active = valid.toSet()
            // The difference is computed on a copied key set, so the loop never iterates the map's
            // own key view while removing from it.
            for (sessionId in engine.effects.keys.toSet() - active) {
                val effect: AudioEffect? = engine.effects.remove(sessionId)
                effect?.release()
            }
            val attached = LinkedHashMap<Int, Boolean>()
            for (sessionId in active) {
                if (engine.effects.containsKey(sessionId)) {
                    attached[sessionId] = true
                    continue
                }
                var effect: AudioEffect? = null
                val success = try {
                    // Builder arguments follow the platform's positional order: variant, one
                    // channel, pre-EQ on with 10 bands, and multiband compressor, post-EQ and
                    // limiter all off.
                    val config = DynamicsProcessing.Config.Builder(
                        0, 1, true, 10, false, 0, false, 0, false
                    ).build()
                    val processing = DynamicsProcessing(0, sessionId, config)
                    effect = processing
                    // The effect is configured and given the engine's enabled flag before it is
                    // put in the map, so any entry found there already carries both.
                    engine.configure(processing)
                    processing.setEnabled(engine.enabled)
                    // If another effect for this session was stored in the meantime, the new one
                    // is released and the stored one stays, which keeps one effect per session.
                    if (engine.effects.putIfAbsent(sessionId, processing) != null) {
                        processing.release()
                    }
                    true
                } catch (e: RuntimeException) {
                    // A failed attach is logged and any created effect is released. The session
                    // stays out of the map, so the next sync tries it again.
                    Log.w("EqualizerEngine", "DynamicsProcessing attach failed for session $sessionId", e)
                    effect?.release()
                    false
                }
                attached[sessionId] = success
            }
            Unit
        }

        10 -> {
            val playbackQueue = payload as TrackPlayer
            // getOrNull turns an out-of-range index into no item, and the branch then returns
            // null.
            val item = playbackQueue.tracks.getOrNull(p1 as Int)
            var holder: ValueHolder? = null
            // Returns null when the item is missing or has no replay-gain field, ValueHolder(null)
            // when fields exist but none passes validation, and otherwise a holder with the
            // validated values.
            if (item != null && (item.replayGainTrackGain != null || item.replayGainTrackPeak != null ||
                    item.replayGainAlbumGain != null || item.replayGainAlbumPeak != null)
            ) {
                val trackGain = item.replayGainTrackGain?.toDouble()
                // A gain must be finite both as a Double and after conversion to Float. For
                // example, 1e39 is a finite Double but becomes Float infinity, so it is dropped.
                val trackGainValue: Float? =
                    if (trackGain != null && !trackGain.isNaN() && !trackGain.isInfinite() &&
                        !trackGain.toFloat().isInfinite()
                    ) trackGain.toFloat() else null
                val trackPeak = item.replayGainTrackPeak?.toDouble()
                // A peak is kept only within 0.001 to 2.0 inclusive, so 2.5 or 0.0005 becomes null
                // while the other fields still count.
                val trackPeakValue: Float? =
                    if (trackPeak != null && !trackPeak.isNaN() && !trackPeak.isInfinite() &&
                        !(trackPeak < 0.001) && !(trackPeak > 2.0)
                    ) trackPeak.toFloat() else null
                // The album values use the same rules as the track values above.
                val albumGain = item.replayGainAlbumGain?.toDouble()
                val albumGainValue: Float? =
                    if (albumGain != null && !albumGain.isNaN() && !albumGain.isInfinite() &&
                        !albumGain.toFloat().isInfinite()
                    ) albumGain.toFloat() else null
                val albumPeak = item.replayGainAlbumPeak?.toDouble()
                val albumPeakValue: Float? =
                    if (albumPeak != null && !albumPeak.isNaN() && !albumPeak.isInfinite() &&
                        !(albumPeak < 0.001) && !(albumPeak > 2.0)
                    ) albumPeak.toFloat() else null
                holder = if (trackGainValue == null && trackPeakValue == null &&
                    albumGainValue == null && albumPeakValue == null
                ) {
                    ValueHolder(null)
                } else {
                    ValueHolder(ReplayGainInfo(trackGainValue, trackPeakValue, albumGainValue, albumPeakValue))
                }
            }
            holder
        }

        11 -> {
            val source = payload as MultiActionFunction
            val engineId = (p1 as ChannelWriter).id
            // The write is consumed only when the callback returns exactly true; false or null
            // leaves it unconsumed.
            if (source.invoke(engineId) == true) {
                p1.consume()
            }
            Unit
        }

        12 -> ClassComponentBuilder.createInstance(payload as TypeReference, p1 as Array<Any?>)
        13 -> PropertySelector.ActionBuilderForRecord.formatRecord(payload as Formatter, p1 as Record)
        14 -> LocationHelpers.resolveLocation(
            payload as Promise,
            p1 as Location
        )

        15 -> LocationModule.handleLocationUpdate(payload as LocationModule, p1 as LocationPayload)
        16 -> {
            val scheduler = payload as SliderState
            val canvasWriter = p1 as PointerOffset
            FeedbackPerformer.perform(
                CompositionLocals.currentValueOf(scheduler, Locals.FEEDBACK) as FeedbackPerformer
            )
            // Feedback is performed first. The press handling then runs as a coroutine in the
            // slider's scope, so it may finish after this call returns.
            scheduler.coroutineScope().launch(block = PressHandlerTask(scheduler, canvasWriter, null, 1))
            Unit
        }

        17 -> {
            // Only the pair's first element is read, as the description text.
            val initCallback = payload as Pair<*, *>
            val values = p1 as SemanticsReceiver
            SemanticsSetters.setDescription(values, initCallback.first as String)
            Unit
        }

        18 -> {
            val transcoder = payload as ProgressUpdater
            val transform = p1 as AnimationFrame
            transcoder.update((transform.valueState.value as Number).toFloat())
            Unit
        }

        19 -> {
            val count = payload as BottomStripNode
            val paddedSize = p1 as DrawCacheScope
            val thickness = (count.thickness.get() as Dimension).value
            // Stroke height in pixels is density times the node's thickness value.
            val borderColor = paddedSize.density() * thickness
            val border = Paths.create()
            val edgeCollector = count.shape
            Outlines.addOutline(
                border,
                (edgeCollector ?: ShapeResolver.resolve(
                    (CompositionLocals.currentValueOf(count, MaterialLocals.SHAPES) as ShapeTheme).shapes,
                    ShapeKey.DEFAULT
                )).createOutline_Pq9zytI(
                    paddedSize.params.size(),
                    paddedSize.params.layoutDirection,
                    paddedSize
                )
            )
            val worker1 = Paths.create()
            // Arguments are 0, height minus stroke, width and height, taking width from the upper
            // 32 bits and height from the lower 32 bits of the packed size as float bits. For a
            // 100 by 40 size and a 2px stroke they are 0, 38, 100, 40.
            PathShapes.addRect(
                worker1,
                TimestampWrapper(
                    0.0f,
                    java.lang.Float.intBitsToFloat((paddedSize.params.size() and 0xffffffffL).toInt()) - borderColor,
                    java.lang.Float.intBitsToFloat((paddedSize.params.size() shr 32).toInt()),
                    java.lang.Float.intBitsToFloat((paddedSize.params.size() and 0xffffffffL).toInt())
                )
            )
            val context = Paths.create()
            // The strip rectangle and the outline path are combined with path operation 1 into the
            // path that the draw lambda renders.
            context.op(worker1, border, 1)
            paddedSize.onDraw(DrawLambda(context, count, 7))
        }

        20 -> {
            val dialog: Dialog = payload as ModalDialog
            dialog.show()
            // The returned DisposeAction holds the shown dialog so the caller can tear it down
            // later.
            DisposeAction(13, dialog)
        }

        21 -> {
            val source = payload as FloatState
            val floatValue = (source.value as Number).toFloat()
            (p1 as LayerProperties).applyValue(floatValue)
            Unit
        }

        22 -> {
            val state = payload as IntState
            (state as SnapshotIntState).update(
                ((p1 as PackedSize).packed shr 32).toInt()
            )
            Unit
        }

        23 -> {
            val value = payload as ItemKey
            (p1 as KeyedItem).key == value
        }

        24 -> {
            val stateRecord = payload as LinkStyles
            val previous = p1 as ReadsADP
            val champion = previous.previousValueRecord
            // The previous record is rewrapped with the link styles only when it is one of the two
            // container types and its slot is still null. Otherwise it is returned unchanged, so
            // an existing value is never overwritten.
            when {
                champion is GaykitContainer && champion.frameConverter == null ->
                    previous.copyWithKey(GaykitContainer(champion.target, stateRecord))

                champion is InstanceProxy && champion.KEY == null ->
                    previous.copyWithKey(InstanceProxy(champion.tag, stateRecord))

                else -> previous
            }
        }

        25 -> {
            val changeCallback = payload as RangeReader
            val permissionCallback = p1 as IndexRange
            changeCallback.source.shared(permissionCallback)
        }

        26 -> (payload as IndexedLookup).get(p1 as Int?)
        27 -> {
            val designButtonkeinput = payload as CharSequence
            val listener = p1 as IntRange
            // substring with an IntRange includes the end index, so "hello" with 1..3 gives "ell",
            // and a range outside the text throws.
            designButtonkeinput.substring(listener)
        }

        28 -> {
            val styleEmitter = payload as SpinnerNode
            val setterSetter = p1 as AnimatedValue
            // % 1f keeps the fractional part with the sign of the value: 2.25 gives 0.25, and
            // -0.25 stays -0.25.
            styleEmitter.phase.update((setterSetter.currentValue() as Number).toFloat() % 1f)
            Unit
        }

        else -> {
            // Every opcode not matched above lands here and must come with an arc node.
            val styleEmitter = payload as ArcNode
            val setterSetter = p1 as AnimatedValue
            styleEmitter.phase.update((setterSetter.currentValue() as Number).toFloat() % 1f)
            Unit
        }
    }
}
