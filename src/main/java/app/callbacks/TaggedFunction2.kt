/*
 * Implements one two-argument callback whose behaviour is chosen by an integer tag, so that many
 * small callbacks can share a single class. Each branch casts the stored payload and the two
 * arguments to the types that branch expects, does its work, and returns a result or Unit. The
 * branches cover several kinds of work: composable content that either emits UI or skips its
 * group, alignment math on packed sizes and offsets, splitting a grid's width into columns, and
 * pointer and clipboard handlers. Others set up a cast session, order cache spans, record MIME
 * types, copy headers, or forward to static helpers. The class keeps no state of its own beyond
 * tag and payload; any shared state belongs to the payload, such as an atomic pending-change
 * holder, the cast manager's route or the cache's maps.
 */
package app.callbacks

import a11y.SemanticsModifiers

import android.app.RemoteAction
import android.os.Bundle
import android.view.textclassifier.TextClassification

import androidx.media3.datasource.cache.CacheSpan

import banners.PullBanner
import blocks.RowSemantics
import castlistener.CastRemoteClient
import castframework.ThreadChecks
import checks.Failures
import clip.ClipboardEntry

import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.EventDispatcher
import com.jalderix.nitro.core.Promise
import com.jalderix.nitro.queueplayer.AudioLookaheadCache
import com.jalderix.nitro.queueplayer.CastDeviceKind
import com.jalderix.nitro.queueplayer.CastManager
import com.jalderix.nitro.queueplayer.CastProtocol
import com.jalderix.nitro.queueplayer.CastReceiverCapabilities
import com.jalderix.nitro.queueplayer.CastRoute
import com.jalderix.nitro.queueplayer.CastStreamingModel
import com.jalderix.nitro.queueplayer.LruCacheEvictor
import com.jalderix.nitro.queueplayer.RouteNotifier
import com.swmansion.reanimated.NativeProxy

import content.ContentMismatch
import content.ContentViews
import content.ListenerEntry

import controls.BannerMetrics
import controls.BarContent
import controls.BarMetrics
import controls.CacheEntry
import controls.DialogSlot
import controls.FooterSlot
import controls.RippleFactory
import controls.ShapeResolver
import app.screens.SliderState

import describe.DescriptionAction
import draw.ClipModifiers
import events.ViewEventEmitter

import expo.modules.battery.BatteryModule
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.records.formatters.PropertySelector
import expo.modules.kotlin.records.formatters.ValueSelector

import foundation.Arrangements
import foundation.BoxLayouts
import foundation.HorizontalArrangement
import foundation.PaddingModifiers
import foundation.RowContent
import foundation.SizeModifiers
import foundation.UnrecognisedContainerType

import geometry.Point
import grid.GridSlots
import gridcells.GridColumns
import app.profile.WrapperAdapter
import input.InputHelpers
import interaction.IndicationModifiers

import java.lang.ref.WeakReference
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import labels.LabelHolder
import lambdas.ComposableFunction
import layoutsync.SizeUpdater
import measure.LayoutIds
import mime.MimeTypeGuesser
import model.ScreenModel
import node.NodeUpdaters
import app.playback.PlayerSession2
import app.playback.SetStereoLambda
import app.player.QueuePlayerHolder
import app.player.QueuePlaybackController
import pointer.PointerChange
import app.cast.ChromecastSession

import runtime.ComposeHelpers
import runtime.ComposerApi
import runtime.ComposerImplementation
import runtime.RememberSentinel
import runtime.RuntimeErrors

import screenviews.SheetView
import screenviews.SizeChangeEvent
import text.TextEditing
import text.TextFieldNode
import tokens.ShapeTokens

import ui.Alignment2D
import ui.Alignments
import ui.BaseModifier
import ui.BiasVerticalAlignment
import ui.HorizontalAlignment
import ui.ModifierChain
import ui.ModifierMaterializer
import ui.VerticalAlignment

import uikit.InteractionTracker
import uikit.StringResources

import unit.DensityScope
import unit.Direction
import unit.PixelOffset
import unit.PixelSize
import unit.SizeConstraints

/**
 * Pairs an integer selector with an untyped payload; a tag paired with a payload of the wrong type
 * fails with ClassCastException at that branch's first cast.
 */
class TaggedFunction2 (
    @JvmField val tag: Int,
    @JvmField val payload: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The columns argument is unused; this constructor always builds tag 5 with the arrangement as
     * payload, which is what the grid-slot branch reads.
     */
    constructor(columns: GridColumns, arrangement: HorizontalArrangement) : this(5, arrangement)
    /**
     * The flags argument is dropped, and data and tag are reordered to fit the primary
     * constructor.
     */
    constructor(data: Any?, flags: Int, tag: Int) : this(tag, data)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Tags 0 through 28 have explicit branches; any other value, including negatives, reaches
        // the FooterSlot branch at the end.
        when (tag) {
            0 -> {
                val c = payload as ChangeObserver
                val values = p1 as Set<*>
                val property = c.pendingChanges
                // Lock-free append: read the current pending value, build a replacement and
                // install it with compareAndSet, retrying from a fresh read whenever another
                // thread changed it in between.
                while (true) {
                    val values2 = property.get()
                    // Pending changes are kept as a single set or a list of sets
                    val values3: Collection<*> = when (values2) {
                        // First notification is stored as the set itself; a second one turns it
                        // into [first, second]; later ones append, e.g. {a}, then [{a},{b}], then
                        // [{a},{b},{c}]. Each step builds a new collection, so compareAndSet
                        // compares against the untouched old instance.
                        null -> values
                        is Set<*> -> listOf(values2, values)
                        is List<*> -> values2 + listOf(values)
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    // A failed swap means the value read above is stale, so the new collection is
                    // discarded and rebuilt.
                    if (!property.compareAndSet(values2, values3)) {
                        continue
                    }
                    // An ObserverTask is handed to the payload's scheduler only when drainChanges
                    // returns true.
                    if (c.drainChanges()) {
                        c.scheduler.invoke(ObserverTask(0, c))
                    }
                    return Unit
                }
            }
            1 -> {
                val property = payload as PlayerSession2
                val x = p1 as Float
                val y = p2 as Float
                // The stereo update runs in a coroutine launched in the session's node scope; the
                // branch returns true at once without waiting for it.
                property.nodeScope().launch(block = SetStereoLambda(property, x, y, null) as suspend CoroutineScope.() -> Unit)
                return true
            }
            2 -> {
                val c = payload as HorizontalAlignment
                val size = p1 as PixelSize
                val direction = p2 as Direction
                // Width sits in the high 32 bits of the packed size, e.g. packed (200 shl 32) or
                // 100 gives width 200.
                val v1 = (size.packed shr 32).toInt()
                // Aligns a zero-sized item within that width, taking layout direction into
                // account.
                val ret = c.align(0, v1, direction)
                // The aligned value becomes x in the high 32 bits, and y is 0, so an alignment
                // result of 100 gives offset (100, 0).
                return PixelOffset((ret.toLong() shl 32) or (0L and 0xFFFFFFFFL))
            }
            3 -> {
                val c = payload as VerticalAlignment
                val size = p1 as PixelSize
                // Height sits in the low 32 bits of the packed size.
                val v1 = (size.packed and 0xFFFFFFFFL).toInt()
                // Only BiasVerticalAlignment is accepted here; any other VerticalAlignment fails
                // the cast.
                val ret = (c as BiasVerticalAlignment).align(0, v1)
                // The result becomes y in the low bits with x = 0; masking keeps a negative y such
                // as -5 from sign-extending into the x half.
                return PixelOffset((0L shl 32) or (ret.toLong() and 0xFFFFFFFFL))
            }
            4 -> {
                val c = payload as Alignment2D
                val size = p1 as PixelSize
                val direction = p2 as Direction
                // A zero-sized item is aligned against the whole packed size, and the packed
                // result is returned unchanged as the offset.
                val offset = c.align(0L, size.packed, direction)
                return PixelOffset(offset)
            }
            5 -> {
                val arrangement = payload as HorizontalArrangement
                val density = p1 as DensityScope
                val constraints = p2 as SizeConstraints
                // An unbounded width cannot be split into columns, so it is rejected before any
                // arithmetic.
                if (SizeConstraints.maxWidth(constraints.packed) == Int.MAX_VALUE) {
                    Failures.illegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = SizeConstraints.maxWidth(constraints.packed)
                // Twice the spacing, rounded to pixels, is removed from the width, which covers
                // the two gaps between three columns.
                val available = maxWidth - density.roundToPx(arrangement.spacing()) * 2
                // Split the width into three columns, giving the remainder to the first ones
                val size = available / 3
                // Example: 100 available pixels give size 33 and rem 1, so the columns are [34,
                // 33, 33].
                val rem = available % 3
                val sizes = ArrayList<Int>(3)
                for (i in 0 until 3) {
                    val plusOne = if (i < rem) 1 else 0
                    sizes.add(plusOne + size)
                }
                val xs = sizes.toIntArray()
                val arranged = IntArray(xs.size)
                // The arrangement writes each column's start position into arranged, always laid
                // out left to right.
                arrangement.arrange(density, maxWidth, xs, Direction.Ltr, arranged)
                // Column widths and start positions go into the slot description together.
                return GridSlots(xs, arranged, 6)
            }
            6 -> {
                val model = payload as ScreenModel
                val composer = p1 as ComposerApi
                // Draws the model with changed flags derived from 1; the second argument is not
                // read.
                ContentViews.render(model, composer, ComposeHelpers.changedFlags(1))
                return Unit
            }
            7 -> {
                val listener = payload as ListenerEntry
                val down = p2 as Point
                // Only the packed position of the second argument is forwarded; the first argument
                // is ignored.
                listener.onPosition(down.packed)
                return Unit
            }
            8 -> {
                val c = payload as ContentMismatch
                val composer = p1 as ComposerApi
                // Renders the mismatch content, passing changed flags derived from 1.
                c.render(composer, ComposeHelpers.changedFlags(1))
                return Unit
            }
            9 -> {
                val c = payload as LabelHolder
                val composition = p1 as ComposerImplementation
                // Each of the three label branches wraps its read in a keyed group and closes it
                // before returning, which keeps the composer's groups balanced; each branch uses
                // its own fixed key.
                composition.startKeyedGroup(666084174)
                val a = c.text
                composition.endGroup(false)
                return a
            }
            10 -> {
                val c = payload as TextClassification
                val composition = p1 as ComposerImplementation
                composition.startKeyedGroup(950061013)
                val label: CharSequence? = c.label
                // A null label goes through Kotlin's nullable toString and becomes the string
                // "null".
                val a = label.toString()
                composition.endGroup(false)
                return a
            }
            11 -> {
                val c = payload as RemoteAction
                val composition = p1 as ComposerImplementation
                composition.startKeyedGroup(-1376593684)
                // The action title is converted to a String before the group closes.
                val a = c.title.toString()
                composition.endGroup(false)
                return a
            }
            12 -> {
                val c = payload as TextFieldNode
                val c1 = p1 as ClipboardEntry
                // Input is prepared and the input session reset before the clipboard is read.
                c.prepareInput()
                c.inputSession.reset()
                val primaryClip = c1.clipData
                val count = primaryClip.itemCount
                var hasItem = false
                // This first pass only finds out whether any item carries text; it visits every
                // item and does not stop early.
                for (i in 0 until count) {
                    hasItem = hasItem || primaryClip.getItemAt(i).text != null
                }
                // When no item has text, text stays null: nothing is inserted, but the change
                // notice is still sent and the branch still returns true.
                val text = if (!hasItem) null else {
                    // Join the text of all items, one per line
                    val sb = StringBuilder()
                    val count2 = primaryClip.itemCount
                    var isFirstItem = true
                    for (i2 in 0 until count2) {
                        // Items without text are skipped, and isFirstItem stays true until the
                        // first text, so there is no leading newline; items "a", none, "b" give
                        // "a\nb".
                        val itemText = primaryClip.getItemAt(i2).text ?: continue
                        if (!isFirstItem) {
                            sb.append("\n")
                        }
                        sb.append(itemText)
                        isFirstItem = false
                    }
                    sb.toString()
                }
                InputHelpers.notifyChanged(c)
                if (text != null) {
                    TextEditing.insert(c.editor, text, false, 14)
                }
                return true
            }
            13 -> {
                val client = payload as CastManager
                val remoteClient = p1 as CastRemoteClient
                val deviceId = p2 as String
                val session = ChromecastSession(client.context, remoteClient)
                // The new session is stored in remotePlayer before the active-backend check below
                // runs.
                client.remotePlayer.set(session)
                val activeState = QueuePlayerHolder.backendState
                val active = activeState.value as QueuePlaybackController?
                if (active != null && active != session) {
                    error("A RemotePlayer session is already active. Clear it first via setActive(null).")
                }
                // The new session becomes the active playback backend.
                activeState.value = session
                ThreadChecks.requireMainThread()
                // Falls back to the device id when the device or its friendly name is null.
                val deviceName = remoteClient.device?.friendlyName ?: deviceId
                // The route id is the device id with a "chromecast:" prefix, e.g. "abc" becomes
                // "chromecast:abc"; receivers get pull-URL streaming.
                client.currentRoute = CastRoute(
                    CastProtocol.CHROMECAST,
                    "chromecast:" + deviceId,
                    deviceName,
                    CastDeviceKind.TV,
                    CastReceiverCapabilities(true, CastStreamingModel.PULLURL, false),
                    ""
                )
                val route = client.currentRoute
                // getAndSet(null) takes the pending promise out atomically, so only one connection
                // can resolve a given connect request.
                val pending = client.pendingConnect.getAndSet(null) as Promise<Unit?>?
                pending?.resolve(Unit)
                // Route listeners are notified through a posted runnable on the manager's handler,
                // not inline in this call.
                client.handler.post(RouteNotifier(client, route, 1))
                return Unit
            }
            14 -> {
                val c = payload as LruCacheEvictor
                val v1 = p1 as CacheSpan
                val v2 = p2 as CacheSpan
                // Spans without a recorded time sort last
                val ts1 = c.accessTimes[v1.key] as Long? ?: Long.MAX_VALUE
                val ts2 = c.accessTimes[v2.key] as Long? ?: Long.MAX_VALUE
                // Spans are ordered by recorded access time, then by position, then by
                // lastTouchTimestamp. Two spans with no recorded time both get Long.MAX_VALUE and
                // fall through to the position comparison.
                val order =
                    if (ts1 != ts2) ts1.compareTo(ts2)
                    else if (v1.position != v2.position) v1.position.compareTo(v2.position)
                    else v1.lastTouchTimestamp.compareTo(v2.lastTouchTimestamp)
                return order
            }
            15 -> {
                val c = payload as AudioLookaheadCache
                val uri = p1 as String
                val contentType = p2 as String?
                val normalized = if (contentType.isNullOrEmpty()) null
                else {
                    // Parameters after ';' are dropped, and the rest is trimmed and lower-cased
                    // with Locale.ROOT, so "Audio/MPEG; charset=x" becomes "audio/mpeg".
                    val input = contentType.substringBefore(';').trim().lowercase(Locale.ROOT)
                    when (input) {
                        // Ogg, WAV, AAC and MP4 audio
                        "application/ogg", "audio/wav", "audio/wave", "audio/x-wav", "audio/x-m4a", "audio/aac",
                        "audio/mp4a-latm", "audio/mp4", "audio/ogg" -> input
                        // Opus
                        "audio/opus" -> input
                        // FLAC
                        "audio/flac", "audio/x-flac" -> input
                        // MP3
                        "audio/mpeg" -> input
                        // HLS playlists
                        "application/x-mpegurl", "application/vnd.apple.mpegurl" -> input
                        else -> null
                    }
                }
                // A missing, empty or unlisted content type falls back to a guess from the URL.
                val mime = normalized ?: MimeTypeGuesser.fromUrl(uri)
                if (mime != null) {
                    // Entries are keyed by URI, so a later call replaces an earlier type; when no
                    // type can be found, the map is left unchanged.
                    c.mimeTypes.put(uri, mime)
                }
                return Unit
            }
            16 -> {
                // Forwards the payload and both arguments to a static helper and returns its
                // result.
                return NativeProxy.e(payload as NativeProxy, p1 as Int?, p2 as JavaOnlyMap)
            }
            17 -> {
                val downPosition = payload as Ref.LongRef
                val change = p1 as PointerChange
                val down = p2 as Point
                // The change is consumed before the down position is written into the shared
                // LongRef, where the code that created the ref can read it later.
                change.consume()
                downPosition.element = down.packed
                return Unit
            }
            18 -> {
                val c = payload as SheetView
                val width = p1 as Int
                val height = p2 as Int
                val density = c.resources.displayMetrics.density
                // The new size is pushed to the layout target along with the display density.
                SizeUpdater.update(c.layoutTarget, density, width, height, null, null, 24)
                val eventEmitter = c.`getEventEmitter$react_native_screens_release`()
                val dispatcher = eventEmitter.dispatcher as EventDispatcher
                // The surface id comes from the event emitter's context, which must be a
                // ReactContext.
                val surfaceId = UIManagerHelper.getSurfaceId(eventEmitter.context as ReactContext)
                // A size-change event for this view's tag is dispatched after the layout update.
                dispatcher.dispatchEvent(SizeChangeEvent(surfaceId, eventEmitter.viewTag, 1))
                return Unit
            }
            19 -> {
                val httpConnection = payload as WrapperAdapter
                val key = p1 as String
                val list = p2 as List<String>
                // Values are copied only when the connection has no header with this name yet; an
                // existing header keeps its values and the whole list is skipped.
                if (httpConnection.getFirstHeader(key) == null) {
                    for (item in list) {
                        httpConnection.setHeader(key, item, true)
                    }
                }
                return Unit
            }
            20 -> {
                // Forwards to a static battery helper with the weak reference, event name and
                // bundle.
                return BatteryModule.b(payload as WeakReference<*>, p1 as String, p2 as Bundle)
            }
            21 -> {
                // Forwards the selector, the record and the untyped second argument to a static
                // helper.
                return PropertySelector.ActionBuilder.d(payload as ValueSelector<*, *>, p1 as Record, p2)
            }
            22 -> {
                val f = payload as (Any?, Any?, Any?) -> Any?
                val c = p1 as ComposerApi
                val i = p2 as Int
                // The low two bits of the changed flags decide skip: when they equal 2 skip is
                // false, otherwise true; bit 0 is passed separately to shouldExecute.
                val skip = (i and 3) != 2
                val composer = c as ComposerImplementation
                if (composer.shouldExecute(i and 1, skip)) {
                    // The content is invoked with the shared row scope, the composer and 0 as its
                    // flags.
                    f.invoke(RowContent.shared, c, 0)
                } else {
                    // When execution is declined, the composer jumps past this group's content.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val viewModel = payload as SliderState
                val down = p2 as Point
                // Launches a CacheEntry coroutine with the down point in the slider's node scope;
                // the first argument is unused.
                viewModel.nodeScope().launch(block = CacheEntry(viewModel, down, null, 0))
                return Unit
            }
            24 -> {
                // Returns the payload whatever the arguments are, so the function acts as a
                // constant.
                return payload
            }
            25 -> {
                val pVar = payload as PullBanner
                val c = p1 as ComposerApi
                val i = p2 as Int
                val skip = (i and 3) != 2
                val composer = c as ComposerImplementation
                if (composer.shouldExecute(i and 1, skip)) {
                    // The banner message is loaded from a string resource through the composer.
                    val message = StringResources.get(c, 2131820805)
                    val sized = SizeModifiers.sizeBounds(
                        pVar.modifier as ModifierChain,
                        BannerMetrics.minWidth,
                        0.0F,
                        BannerMetrics.maxWidth,
                        10
                    )
                    val empty = BaseModifier.empty
                    // The description action is rebuilt only when the message changed or nothing
                    // has been remembered yet; otherwise the stored instance is reused.
                    val cond = composer.changed(message)
                    var msg = composer.rememberedValue()
                    if (cond || msg == RememberSentinel.empty) {
                        msg = DescriptionAction(message, 8)
                        composer.updateRememberedValue(msg)
                    }
                    // The semantics modifier is chained after the width bounds.
                    val accessibilityMod = sized.then(
                        SemanticsModifiers.withSemantics(empty, false, msg as Function1<Any?, Unit>)
                    )
                    val policy = BoxLayouts.policyFor(Alignments.boxAlignment, true)
                    // The 64-bit compound hash is folded to an Int for the node.
                    val hashCode = java.lang.Long.hashCode(composer.compoundHash)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(accessibilityMod, c)
                    val factory = NodeUpdaters.factory

                    // The node sequence runs in this order: open a reusable node, create or reuse
                    // it, set policy, locals, hash and modifier, run the content, then close the
                    // group.
                    composer.startReusableNode()

                    // While inserting, a new node is built from the factory; otherwise the
                    // existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeHelpers.setValue(policy, NodeUpdaters.setPolicy, c)
                    ComposeHelpers.setValue(locals, NodeUpdaters.setLocals, c)

                    ComposeHelpers.setValue(hashCode, NodeUpdaters.setHash, c)
                    // Applies the update tied to the hash after the hash value has been set.
                    ComposeHelpers.applyUpdate(c, NodeUpdaters.applyHash)

                    ComposeHelpers.setValue(materialized, NodeUpdaters.setModifier, c)

                    (pVar.content as ComposableFunction).invoke(c, 0)
                    // Closes the node group opened by startReusableNode.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val c = payload as BarContent
                val l1 = p1 as ComposerApi
                val l2 = p2 as Int
                val skip = (l2 and 3) != 2
                val composer = l1 as ComposerImplementation
                if (composer.shouldExecute(l2 and 1, skip)) {
                    // The bar fills the full width, applies the content's padding, keeps a minimum
                    // height from BarMetrics, and adds row semantics.
                    val slim = SemanticsModifiers.withSemantics(
                        SizeModifiers.heightBounds(
                            PaddingModifiers.applyPadding(SizeModifiers.fillWidth(BaseModifier.empty, 1.0F), c.padding),
                            0.0F,
                            BarMetrics.minHeight,
                            1
                        ),
                        false,
                        RowSemantics(2)
                    )
                    val spacedBy = Arrangements.spacedBy(BarMetrics.itemSpacing)
                    val v1 = Alignments.rowAlignment
                    val next = c.items

                    // The row measure policy spaces items by the bar's item spacing and uses the
                    // shared row alignment.
                    val rows = UnrecognisedContainerType.rowPolicy(spacedBy, v1, l1, 54)

                    val v3 = java.lang.Long.hashCode(composer.compoundHash)
                    val arg0 = composer.currentLocals()
                    val s5 = ModifierMaterializer.materialize(slim, l1)

                    val m0 = NodeUpdaters.factory

                    // Same node-emission order as the banner branch above, using the row policy
                    // instead of a box policy.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(m0)
                    } else {
                        composer.useNode()
                    }

                    ComposeHelpers.setValue(rows, NodeUpdaters.setPolicy, l1)
                    ComposeHelpers.setValue(arg0, NodeUpdaters.setLocals, l1)

                    ComposeHelpers.setValue(v3, NodeUpdaters.setHash, l1)
                    ComposeHelpers.applyUpdate(l1, NodeUpdaters.applyHash)

                    ComposeHelpers.setValue(s5, NodeUpdaters.setModifier, l1)

                    // Bar items run inside the shared row scope with flags 6.
                    next.invoke(RowContent.shared, l1, 6)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val dialog = payload as DialogSlot
                val c0 = p1 as ComposerApi
                // Renders the dialog slot with changed flags derived from 1.
                dialog.render(c0, ComposeHelpers.changedFlags(1))
                return Unit
            }
            28 -> {
                val indication = payload as InteractionTracker
                val c = p1 as ComposerApi
                val l = p2 as Int
                val skip = (l and 3) != 2
                val composer = c as ComposerImplementation
                if (composer.shouldExecute(l and 1, skip)) {
                    // The modifier is built inside-out: a layout id tag of "indicatorRipple"
                    // first, then a clip to the resolved indicator shape.
                    val tagged = LayoutIds.tagged(BaseModifier.empty, "indicatorRipple")
                    val shape = ShapeResolver.resolve(ShapeTokens.indicator, c)
                    val ripple = RippleFactory.create(7, 0.0F, false)
                    // Indication with the ripple wraps the clipped modifier, and the result
                    // becomes a box's modifier.
                    BoxLayouts.box(IndicationModifiers.indication(ClipModifiers.clip(tagged, shape), indication, ripple), c, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every tag without its own branch lands here and is treated as a FooterSlot
                // render with changed flags derived from 7.
                val c = payload as FooterSlot
                val c0 = p1 as ComposerApi
                c.render(c0, ComposeHelpers.changedFlags(7))
                return Unit
            }
        }
    }
}
