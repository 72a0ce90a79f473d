/*
 * Runs many unrelated one-argument callbacks behind a single function type, picking the body by
 * caseIndex and casting the two captured values and the argument to the types that case expects.
 * The cases cover drag and scroll delta forwarding, placing items at fixed or provided offsets,
 * grid line measurement, focus-node collection, link styling and clipping in rich text, server
 * startup and shutdown wiring, and ending a cast session. The dispatcher's own fields are
 * read-only, so any changing state lives in the captured objects. Callers must pass those objects
 * in the order and with the types the chosen case casts them to, or a ClassCastException follows.
 */
package app.playback

import android.support.v4.media.session.s_2
import android.view.View
import app.screens.DeltaReceiver
import app.screens.FloatCallback
import async.CompletionHandle
import async.FailureSink
import bindings.BindingStatement
import castsession.ActiveSession
import castsession.SessionRegistry
import collections.NodeCollection
import com.jalderix.nitro.queueplayer.CastEventDispatcher
import com.jalderix.nitro.queueplayer.CastManager
import com.jalderix.nitro.queueplayer.CastRoute
import com.jalderix.nitro.queueplayer.CastSessionDiedEvent
import com.jalderix.nitro.queueplayer.CastSessionEndReason
import dates.DateDefaults
import drawing.DrawingScope
import editing.EditorValue
import engine.CallInterceptor
import engine.EngineEnvironment
import engine.EngineLogging
import engine.LoggingHost
import engine.PipelineInterceptor
import engine.ServerEngine
import engine.ShutdownFlags
import engine.ShutdownHook
import engine.ShutdownRegistrar
import events.HookCallback
import focus.FocusNode
import foundation.DisposeAction
import foundation.OffsetNode
import foundation.PxOffsetNode
import foundation.ViewAttacher
import geometry.Offsets
import graphics.DrawablePath
import graphics.LayerScope
import graphics.ReusableLayerScope
import grid.ItemSpan
import grid.LineMeasurer
import grid.LineProvider
import grid.MeasureContext
import holders.RequestOwner
import kotlin.jvm.internal.Ref
import layout.PlaceableItem
import layout.PlacementContext
import lists.RequestList
import logging.LogSink
import nodes.DrawNodeScope
import nodes.TraversableNode
import pipeline.PipelineStage
import placement.PlacementBlock
import providers.ValueProvider
import receiving.ReceivePhases
import richtext.AnnotationRange
import richtext.LinkAnnotation
import richtext.TextLayout
import richtext.TextStyleSpan
import runtime.MutableValue
import saving.StateHolder
import saving.StateRegistry
import screens.ScreenActivityState
import screens.ScreenPage
import screens.ScreenStackHost
import screens.ScreenWrapper
import sending.SendPhases
import server.CallPhases
import server.ServerApplication
import server.ServerEvents
import storage.EntryBinder
import support.PressNode
import support.PressWaiterHolder
import support.RegistryEntry
import support.StartupTimer
import support.ValueBox
import textlinks.HandleLayout
import textlinks.HandleState
import textlinks.InteractionFlags
import textlinks.LinkHighlighter
import textlinks.OffsetSource
import textlinks.PathShape
import textlinks.StyleSlot
import transfer.DropTarget
import units.PackedConstraints
import units.PackedOffset
import java.util.TimeZone

// Runs the body of one of several small lambdas, chosen by caseIndex, on its two captured values.
class LambdaDispatcher(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Builds the case-20 link-style callback, capturing the range first and the flags second; the
     * highlighter argument is not stored.
     */
    constructor(highlighter: LinkHighlighter, range: AnnotationRange, flags: InteractionFlags) : this(range, flags, 20)

    /**
     * Most cases return Unit. Cases 15 and 24 return a Boolean, cases 7, 8, 9, 11, 12 and 19
     * return the object they build, and case 23 returns null.
     */
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val node = firstCapture as DraggableNode
                val sink = secondCapture as DragEventSink
                val delta = (p0 as DeltaEvent).delta
                // Reversed nodes negate both components before the axis is picked. For a delta of
                // (3, 4) on a reversed vertical node, the packed offset becomes (-3, -4) and the
                // low half yields -4 as x.
                val coordinates = if (node.isReversed()) {
                    Offsets.times(delta, -1f)
                } else {
                    Offsets.times(delta, 1f)
                }
                // A packed offset keeps x in the high 32 bits and y in the low 32 bits
                val x = Float.fromBits((if (node.orientation == Orientation.Vertical) coordinates and 0xFFFF_FFFFL else coordinates shr 32).toInt())
                // The single axis value is scaled by the drag state before it is sent, so the sink
                // sees one float per event rather than the two-dimensional delta.
                DragEventSink.send(sink, node.dragState.scaleDelta(x))
                Unit
            }

            1 -> {
                val owner = firstCapture as RequestOwner
                val request = secondCapture as PendingRequest
                (owner.requests as RequestList).remove(request)
                Unit
            }

            // Uses the same axis selection as case 0, but the reverse flag is a plain property and
            // the result goes to a callback instead of a drag sink.
            2 -> {
                val callback = firstCapture as DeltaCallback
                val node = secondCapture as ScrollableNode
                val delta = (p0 as DeltaEvent).delta
                val coordinates = if (node.reverseDirection) {
                    Offsets.times(delta, -1f)
                } else {
                    Offsets.times(delta, 1f)
                }
                val orientation = node.orientation
                val scrollDefaults = ScrollDefaults.config
                val x = Float.fromBits((if (orientation == Orientation.Vertical) coordinates and 0xFFFF_FFFFL else coordinates shr 32).toInt())
                // Kind 0 forwards the float to the FloatCallback reached through the target; any
                // other kind treats the target as a DeltaReceiver.
                when (callback.kind) {
                    0 -> ((callback.target as s_2).m as FloatCallback).invoke(x)
                    else -> (callback.target as DeltaReceiver).onDelta(x)
                }
                Unit
            }

            3 -> {
                val scope = firstCapture as DragScope
                val logic = secondCapture as DragLogic
                val event = p0 as DeltaEvent
                // A reversed event flips the sign of the whole offset. The orientation only picks
                // which copyWith variant the delta is placed with before scaling.
                val sign = if (event.reversed) -1f else 1f
                val delta = event.delta
                scope.dragBy(
                    1,
                    Offsets.times(
                        if (logic.orientation == Orientation.Horizontal) Offsets.copyWith(1, delta, 0f) else Offsets.copyWith(2, delta, 0f),
                        sign,
                    ),
                )
                Unit
            }

            4 -> {
                val pending = firstCapture as PendingDelta
                val onDelta = secondCapture as (Float) -> Any?
                val delta = pending.pending
                // The pending amount is cleared before the callback runs, so each amount is
                // delivered once and a delta added while onDelta executes is kept for the next
                // call. For a pending value of 7.5, the callback gets 7.5 and the field holds 0
                // afterwards.
                pending.pending = 0f
                onDelta(delta)
                Unit
            }

            // Places the single child at the node's x and y, rounded to whole pixels through the
            // scope. When rtlAware is set it uses placeRelative; otherwise it calls place with a
            // final argument of 0f.
            5 -> {
                val offsetNode = firstCapture as OffsetNode
                val item = secondCapture as PlaceableItem
                val scope = p0 as PlacementContext
                if (offsetNode.rtlAware) {
                    PlacementContext.placeRelative(scope, item, scope.roundToPx(offsetNode.x), scope.roundToPx(offsetNode.y))
                } else {
                    scope.place(item, scope.roundToPx(offsetNode.x), scope.roundToPx(offsetNode.y), 0f)
                }
                Unit
            }

            // Performs the same placement as case 5, but reads the offsets from a PxOffsetNode.
            6 -> {
                val offsetNode = firstCapture as PxOffsetNode
                val item = secondCapture as PlaceableItem
                val scope = p0 as PlacementContext
                if (offsetNode.rtlAware) {
                    PlacementContext.placeRelative(scope, item, scope.roundToPx(offsetNode.x), scope.roundToPx(offsetNode.y))
                } else {
                    scope.place(item, scope.roundToPx(offsetNode.x), scope.roundToPx(offsetNode.y), 0f)
                }
                Unit
            }

            7 -> {
                val attacher = firstCapture as ViewAttacher
                val target = secondCapture as View
                // Attaches right away and returns a DisposeAction that holds the same attacher and
                // view, so the pair stays together for later use.
                attacher.attach(target)
                DisposeAction(attacher, target, 0)
            }

            8 -> {
                val lineProvider = firstCapture as LineProvider
                val measureContext = secondCapture as MeasureContext
                // Maps a line index to one (itemIndex, constraints) pair per span in that line,
                // walking the slots left to right.
                val line = lineProvider.lineOf(p0 as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                var startSlot = 0
                // Each span's constraints start where the previous span ended. With firstItemIndex
                // 5 and spans [2, 1], the result is (5, childConstraints(0, 2)) then (6,
                // childConstraints(2, 1)). An empty spans list yields an empty list.
                for (i in 0 until spans.size) {
                    val span = (spans[i] as ItemSpan).packedValue.toInt()
                    val constraints = measureContext.childConstraints(startSlot, span)
                    result.add(Pair(itemIndex, PackedConstraints(constraints)))
                    itemIndex++
                    startSlot += span
                }
                result
            }

            // Measures the line at the given index as one unit. It starts at slot 0, covers the
            // span the provider reports for that index and passes the measurer's own spacing.
            9 -> {
                val measureContext = firstCapture as MeasureContext
                val measurer = secondCapture as LineMeasurer
                val index = p0 as Int
                val lineProvider = measureContext.lineProvider as LineProvider
                val slotCount = lineProvider.slotCount
                val span = lineProvider.spanOf(index)
                measurer.measureLine(index, 0, span, measureContext.childConstraints(0, span), measurer.spacing)
            }

            10 -> {
                val pressNode = firstCapture as PressNode
                val waiterHolder = secondCapture as PressWaiterHolder
                val result = Unit
                // Cancels any pending press, then completes the waiter with Unit. Both references
                // are nulled afterwards, so a repeat call finds nothing to cancel or complete.
                val pendingPress = pressNode.pendingPress
                if (pendingPress != null) {
                    pendingPress.cancel()
                }
                pressNode.pendingPress = null
                val waiter = waiterHolder.waiter
                if (waiter != null) {
                    waiter.complete(result)
                }
                waiterHolder.waiter = null
                result
            }

            // Unregisters the key from the entry's registry right away and returns a DisposeAction
            // of kind 1 built from the same entry and key.
            11 -> {
                val entry = firstCapture as RegistryEntry
                val key = secondCapture
                entry.registry.unregister(key)
                DisposeAction(entry, key, 1)
            }

            // Wraps the holder, the restored map passed as the argument and the registry into a
            // new RegistryEntry; an argument that is not a map fails the cast.
            12 -> {
                val holder = firstCapture as StateHolder
                val registry = secondCapture as StateRegistry
                val restored = p0 as Map<*, *>
                RegistryEntry(holder, restored, registry)
            }

            // Unwraps the ValueBox argument and passes its value, together with a value read from
            // the captured holder, to the two-argument callback.
            13 -> {
                val callback = firstCapture as (Any?, Any?) -> Any?
                val holder = secondCapture as s_2
                callback((p0 as ValueBox).value, holder.y().b)
                Unit
            }

            // Runs the placement block over the captured placeables with the scope's
            // inPlacementBlock flag set only for the duration of the call, then reads the layout
            // state's value.
            14 -> {
                val layoutState = firstCapture as MutableValue
                val placeables = secondCapture as ArrayList<*>
                val scope = p0 as PlacementContext
                val block = PlacementBlock(0, placeables)
                scope.inPlacementBlock = true
                block.invoke(scope)
                scope.inPlacementBlock = false
                layoutState.value
                Unit
            }

            // Acts as a visitor for a node traversal and returns true on every path. It collects
            // FocusNodes into a collection shared through the ObjectRef.
            15 -> {
                val collected = firstCapture as Ref.ObjectRef<Any?>
                val owner = secondCapture as FocusNode
                val node = p0 as TraversableNode
                if (node is FocusNode) {
                    // A focus node whose aggregate flags have neither of the 0x60 bits set and
                    // that has no focus children is skipped, but true is still returned.
                    if ((node.coordinatorNode.aggregateFlags and 0x60) == 0) {
                        val children = node.focusChildren
                        if (children == null || children.count <= 0) {
                            return true
                        }
                    }
                    // The collection is created lazily when the first node is kept. The same
                    // instance is stored both in the ref and on the owner, so later visits append
                    // to what the owner already holds.
                    var nodes = collected.element as NodeCollection?
                    if (nodes == null) {
                        nodes = NodeCollection()
                        collected.element = nodes
                        owner.collectedNodes = nodes
                    }
                    nodes.add(node)
                }
                true
            }

            16 -> {
                val current = firstCapture as EditorValue
                val onChange = secondCapture as (EditorValue) -> Any?
                val updated = p0 as EditorValue
                // Calls onChange only when the new value differs from the captured one by equals,
                // so delivering an identical value again triggers nothing.
                if (current != updated) {
                    onChange(updated)
                }
                Unit
            }

            17 -> {
                val handleState = firstCapture as HandleState
                val path = secondCapture as DrawablePath
                val drawScope = p0 as DrawNodeScope
                // Content is drawn first so the path is painted over it. The path is drawn only
                // while at least one of the start or end handles is visible.
                drawScope.drawContent()
                if (handleState.isStartVisible.value as Boolean || handleState.isEndVisible.value as Boolean) {
                    DrawingScope.drawPathWithDefaults(drawScope, path, 0L, 0L, 0f, null, null, 0, 126)
                }
                Unit
            }

            // Places each item at the offset its provider returns at placement time. An item
            // paired with a null provider goes to packed offset 0, and a null placement list
            // places nothing.
            18 -> {
                val items = firstCapture as List<*>
                val source = secondCapture as OffsetSource
                val scope = p0 as PlacementContext
                val placements = HandleLayout.placements(items, source.offsetProvider as ValueProvider)
                if (placements != null) {
                    for (i in 0 until placements.size) {
                        val pair = placements[i] as Pair<*, *>
                        val item = pair.first as PlaceableItem
                        val provider = pair.second as ValueProvider?
                        PlacementContext.placeAtOffset(scope, item, if (provider != null) (provider.invoke() as PackedOffset).value else 0L)
                    }
                }
                Unit
            }

            // Returns a DisposeAction of kind 2 around the state and the drop target without
            // touching either now.
            19 -> {
                val state = firstCapture as MutableValue
                val target = secondCapture as DropTarget
                DisposeAction(state, target, 2)
            }

            // Bits of the interaction flags select which link styles apply: bit 1 for focused, bit
            // 2 for hovered and bit 4 for pressed. Each selected style is merged on top of the
            // result so far, starting from the base style.
            20 -> {
                val range = firstCapture as AnnotationRange
                val flags = (secondCapture as InteractionFlags).state
                val styleSlot = p0 as StyleSlot
                val link = range.item as LinkAnnotation
                val styles = link.styles()
                val baseStyle = styles?.style
                // With flags 5 and a base style B, focused becomes B.merge(focused), hovered
                // becomes that merged with null, and the final style adds pressed on top. With
                // flags 0 and no base style, the merged style is null.
                var focusedStyle: TextStyleSpan? = if ((flags.intValue() and 1) != 0) link.styles()?.focusedStyle else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle: TextStyleSpan? = if ((flags.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                var pressedStyle: TextStyleSpan? = null
                if ((flags.intValue() and 4) != 0) {
                    pressedStyle = link.styles()?.pressedStyle
                }
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val flag = kotlin.jvm.internal.t_2()
                // The modifier is rebuilt from the slot's base on every call, so styles from an
                // earlier flag state do not pile up.
                styleSlot.modifier = styleSlot.base.then(StyleLambda(flag, range, mergedStyle, 3))
                Unit
            }

            // Sets the layer's clip shape to the link's outline, moved so that it starts at the
            // origin, and leaves the layer untouched when no path can be built.
            21 -> {
                val highlighter = firstCapture as LinkHighlighter
                val range = secondCapture as AnnotationRange
                val layerScope = p0 as LayerScope
                // A path is built only when the current layout came from the highlighter's present
                // text. A stale or missing layout, or a range the layout cannot map, yields null.
                val text = highlighter.text
                val layoutState = highlighter.layoutState
                val layout = layoutState.value as TextLayout?
                val path = if (text == layout?.layoutInput?.text) {
                    val currentLayout = layoutState.value as TextLayout?
                    if (currentLayout != null) {
                        val paragraphs = currentLayout.paragraphs
                        val linkRange = LinkHighlighter.rangeFor(range, currentLayout)
                        if (linkRange != null) {
                            val end = linkRange.end
                            val start = linkRange.start
                            val rangePath = currentLayout.pathForRange(start, end)
                            val startBox = currentLayout.boundingBox(start)
                            // The last character of the link sits at end - 1; its box and the
                            // start box together decide the left edge.
                            val lastIndex = end - 1
                            val endBox = currentLayout.boundingBox(lastIndex)
                            // The left edge is the smaller of the two boxes' left values only when
                            // the first and last characters share a line. A link that wraps keeps
                            // left at 0, so it is shifted only vertically.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(lastIndex)) Math.min(endBox.left, startBox.left) else 0f
                            val top = startBox.top
                            // Move the path by the negated (left, top) offset so the link starts at the origin
                            val packed = (top.toRawBits().toLong() and 0xFFFF_FFFFL) or (left.toRawBits().toLong() shl 32)
                            // The xor flips the sign bit of each packed float, so a left of 12 and
                            // a top of 30 become a translation of (-12, -30).
                            rangePath.translate(packed xor 0x8000000080000000UL.toLong())
                            rangePath
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Clipping is switched on only together with a new shape.
                if (path != null) {
                    val shape = PathShape(path)
                    val reusableScope = layerScope as ReusableLayerScope
                    reusableScope.setShape(shape)
                    reusableScope.setClip(true)
                }
                Unit
            }

            // Fixed items are placed first at their stored packed offsets. Provided items follow
            // at offsets read from their providers at placement time, defaulting to 0 when the
            // provider is null. Either list may be null and is then skipped.
            22 -> {
                val fixedItems = firstCapture as List<*>?
                val providedItems = secondCapture as List<*>?
                val scope = p0 as PlacementContext
                if (fixedItems != null) {
                    for (i in 0 until fixedItems.size) {
                        val pair = fixedItems[i] as Pair<*, *>
                        PlacementContext.placeAtOffset(scope, pair.first as PlaceableItem, (pair.second as PackedOffset).value)
                    }
                }
                if (providedItems != null) {
                    for (i in 0 until providedItems.size) {
                        val pair = providedItems[i] as Pair<*, *>
                        val item = pair.first as PlaceableItem
                        val provider = pair.second as ValueProvider?
                        PlacementContext.placeAtOffset(scope, item, if (provider != null) (provider.invoke() as PackedOffset).value else 0L)
                    }
                }
                Unit
            }

            // Writes the value under the binder's entry key before the binder adds its extras to
            // the same statement, and the callback returns null.
            23 -> {
                val binder = firstCapture as EntryBinder
                val value = secondCapture as String
                val statement = p0 as BindingStatement
                statement.put(EntryBinder.ENTRY_KEY, value)
                binder.bindExtras(statement, value)
                null
            }

            24 -> {
                val current = firstCapture as Ref.ObjectRef<Any?>
                val host = secondCapture as ScreenStackHost
                val wrapper = p0 as ScreenWrapper
                // Returns false only when the wrapper is the current one or still pending and its
                // screen is not INACTIVE. For example, a pending wrapper whose screen is INACTIVE
                // returns true, as does any unrelated wrapper.
                if ((wrapper === current.element || host.pendingWrappers.contains(wrapper)) &&
                    (wrapper as ScreenPage).screen().activityState != ScreenActivityState.INACTIVE
                ) {
                    false
                } else {
                    true
                }
            }

            // When a failure cause is present, it goes to the sink before the handle completes; a
            // null cause only completes the handle.
            25 -> {
                val handle = firstCapture as CompletionHandle
                val sink = secondCapture as FailureSink
                val cause = p0 as Throwable?
                if (cause != null) {
                    sink.completeExceptionally(cause)
                }
                handle.complete()
                Unit
            }

            // Wires a server application from the engine environment. The environment's receive
            // and send pipelines are merged into the application's before any of its own
            // interceptors are added.
            26 -> {
                val timer = firstCapture as StartupTimer
                val environment = secondCapture as EngineEnvironment
                val application = p0 as ServerApplication
                val receivePipeline = application.receivePipeline
                val sendPipeline = application.sendPipeline
                // The start time is stamped here only when firstStart is false, which case 27 sets
                // after the first start has been logged.
                if (!timer.firstStart) {
                    val gmtZone: TimeZone = DateDefaults.gmtZone
                    timer.startMillis = System.currentTimeMillis()
                }
                receivePipeline.merge(environment.receivePipeline)
                sendPipeline.merge(environment.sendPipeline)
                val logger = EngineLogging.logger
                val receiveTransform = ReceivePhases.transform
                receivePipeline.intercept(receiveTransform, PipelineLambda(3, null))
                val afterTransform = PipelineStage("AfterTransform")
                // Each new phase is inserted after its transform phase before an interceptor is
                // attached to it, so the interceptor lands on a phase the pipeline already
                // contains.
                receivePipeline.insertPhaseAfter(receiveTransform, afterTransform)
                receivePipeline.intercept(afterTransform, PipelineInterceptor(3, 3, null))
                val sendTransform = SendPhases.transform
                sendPipeline.intercept(sendTransform, PipelineInterceptor(3, 2, null))
                application.intercept(CallPhases.setup, CallInterceptor(3, 0, null))
                application.intercept(CallPhases.call, CallInterceptor(3, 1, null))
                application.intercept(CallPhases.fallback, CallInterceptor(3, 2, null))
                // The post-render check phase is ordered after the send transform phase and
                // receives its own interceptor.
                val postRender = PipelineStage("BodyTransformationCheckPostRender")
                sendPipeline.insertPhaseAfter(sendTransform, postRender)
                sendPipeline.intercept(postRender, PipelineInterceptor(3, 0, null))
                Unit
            }

            27 -> {
                val timer = firstCapture as StartupTimer
                val logger = (secondCapture as LoggingHost).logger as LogSink
                val gmtZone: TimeZone = DateDefaults.gmtZone
                // Elapsed time is the difference in milliseconds divided by 1000.0, so a
                // startMillis of 1000 and a current time of 3500 log 2.5 seconds.
                val seconds = (System.currentTimeMillis() - timer.startMillis) / 1000.0
                // The first call logs a start and clears firstStart. Every later call logs the
                // reload message, and case 26 then restamps the time before the next one.
                if (timer.firstStart) {
                    logger.info("Application started in $seconds seconds.")
                    timer.firstStart = false
                } else {
                    logger.info("Application auto-reloaded in $seconds seconds.")
                }
                Unit
            }

            28 -> {
                val registrar = firstCapture as ShutdownRegistrar
                val shutdownData = secondCapture as ServerEngine
                val hooksEnabled = ShutdownFlags.enabled
                // One hook object is both subscribed to the stopped event and registered as a JVM
                // shutdown hook, so either route reaches the same engine.
                val hook = ShutdownHook(shutdownData)
                registrar.monitor.subscribe(ServerEvents.stopped, HookCallback(3, hook))
                Runtime.getRuntime().addShutdownHook(hook)
                Unit
            }

            else -> {
                val callback = firstCapture as CastManager
                val addressStrings = secondCapture as String
                val errorType = p0 as String
                // getAndSet(null) clears the session state atomically. The registry cleanup and
                // the false notification to every listener therefore run only for the caller that
                // took an ActiveSession out.
                if (callback.sessionState.getAndSet(null) is ActiveSession) {
                    val previousSession = SessionRegistry.activeSession
                    SessionRegistry.activeSession = null
                    val iterator = SessionRegistry.listeners.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().invoke(false)
                    }
                }
                // The route falls back to the local route whether or not a session was active, and
                // that route is attached to the posted event.
                callback.currentRoute = CastManager.localRoute()
                val sessionRoute: CastRoute = callback.currentRoute
                // The end reason comes from a case-insensitive substring check of the error text,
                // with feedbackTimeout tested first. "NetworkFeedbackTimeout" therefore maps to
                // FEEDBACKTIMEOUT, "Network lost" to NETWORKLOSS and anything else to UNKNOWN.
                val eventProvider = CastSessionDiedEvent(
                    addressStrings,
                    if (errorType.contains("feedbackTimeout", ignoreCase = true)) {
                        CastSessionEndReason.FEEDBACKTIMEOUT
                    } else if (errorType.contains("network", ignoreCase = true)) {
                        CastSessionEndReason.NETWORKLOSS
                    } else {
                        CastSessionEndReason.UNKNOWN
                    },
                )
                // The event is posted to the main handler rather than dispatched inline, so it
                // runs on that handler's thread after this call returns.
                callback.mainHandler.post(CastEventDispatcher(callback, sessionRoute, eventProvider, 0))
                Unit
            }
        }
    }
}
