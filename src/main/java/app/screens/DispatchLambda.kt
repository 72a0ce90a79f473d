/*
 * Packs several unrelated callbacks into one Function2. The kind field, fixed at construction,
 * picks the branch that invoke runs; first and second hold that branch's captured values, and
 * input and extra are its call arguments. Kinds 0, 1, 3 and 4 are composable bodies: they read
 * changed flags from extra, ask the composer whether to execute, and otherwise skip to the group
 * end. Kinds 0, 1 and 3 also emit a layout node. Kind 2 handles a toolbar menu click, kind 5
 * filters parameter values into a builder, kind 6 sorts remembered slot values, and all other
 * kinds draw a canvas.
 */
package app.screens

import android.view.MenuItem
import builders.ValuesBuilder
import callbacks.StateUpdateLambda
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.EventDispatcher
import content.ContentScope
import describers.SemanticsLambda
import events.MenuItemEvent
import foundation.Drawing
import functions.ComposableBlock
import headers.HeaderToolbarView
import headers.ScreenHeaderConfig
import hosts.ScreenHostView
import http.ParameterCollector
import internals.ComposableLambda
import internals.RememberDispatcher
import layout.Arrangements
import layout.BoxLayout
import layout.RowLayout
import layout.Sizing
import measure.LayoutModifiers
import node.NodeSetters
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.MutableIntValue
import runtime.NodeLifecycleCallback
import runtime.ObserverHolder
import runtime.RecomposeScope
import runtime.ReusableObserver
import runtime.Updaters
import semantics.SemanticsModifiers
import slots.SlotWriter
import tokens.TimeInputTokens
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer

/** Two-argument callback whose behaviour is selected by [kind]. */
class DispatchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; any value outside 0 through 6 falls to the canvas branch.
     */
    @JvmField
    val kind: Int

    /**
     * Captured values whose types depend on kind. invoke casts them without checks, so a wrong
     * pairing surfaces as a ClassCastException at call time.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(flags: Int, modifier: Modifier?, onDraw: Function1<*, *>?) {
        // This constructor does not read flags and fixes kind at 7, so the instance always takes
        // the else branch and draws modifier with onDraw.
        kind = 7
        first = modifier
        second = onDraw
    }

    /**
     * Argument order differs from the other constructor: the captured values come first and kind
     * comes last.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun invoke(
        input: Any?,
        extra: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val state = first as TimeState
                val colors = second as TimeColors
                val composer = input as Composer
                val changedFlags = extra as Int
                // The low two bits of the flags decide changed: flags 2 give changed false and
                // forceFlag 0, while flags 3 give changed true and forceFlag 1.
                val changed = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as ComposerImpl
                // When shouldExecute is false, skipToGroupEnd keeps the previous output instead of
                // rebuilding the row.
                if (composerImpl.shouldExecute(forceFlag, changed)) {
                    // Row holding the hour field, the separator and the minute field
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val modifier = EmptyModifier.INSTANCE
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeSetters.factory
                    // Node emission follows a fixed order. The node is started, then created when
                    // inserting or reused otherwise. The updaters then set the measure policy,
                    // locals, key hash, attach hook and modifier, and end(true) closes the node
                    // after its children.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(rowPolicy, NodeSetters.setMeasurePolicy, composer)
                    Updaters.set(localMap, NodeSetters.setLocalMap, composer)
                    Updaters.set(keyHash, NodeSetters.setKeyHash, composer)
                    Updaters.update(composer, NodeSetters.onAttach)
                    Updaters.set(materialized, NodeSetters.setModifier, composer)
                    val width = TimeInputTokens.fieldWidth
                    val height = TimeInputTokens.fieldHeight
                    val hourModifier = Sizing.size(modifier, width, height)
                    val hour: Int
                    // In 24-hour mode the hour is reduced mod 24. Otherwise it is mapped for
                    // 12-hour display: hours 0 and 12 show 12, an hour such as 15 shows 3 when
                    // isAfternoon holds, and 9 stays 9 when it does not.
                    if (state.is24Hour()) {
                        hour = state.hour() % 24
                    } else {
                        val current = state.hour()
                        var displayed = 12
                        if (current % 12 != 0) {
                            displayed = if (TimeComponents.isAfternoon(state)) state.hour() - 12 else state.hour()
                        }
                        hour = displayed
                    }
                    // The hour and minute selectors share size, flags, colors and state; they
                    // differ in the displayed value and the second argument, 0 here and 1 for
                    // minutes.
                    TimeComponents.timeSelector(hour, 0, 199686, hourModifier, colors, state, composer)
                    TimeComponents.separator(
                        Sizing.size(modifier, TimeComponents.separatorWidth, TimeInputTokens.separatorHeight),
                        composer,
                        6,
                    )
                    val minuteModifier = Sizing.size(modifier, width, height)
                    TimeComponents.timeSelector(state.minute(), 1, 199686, minuteModifier, colors, state, composer)
                    // Closes the row node opened by startReusableNode above, after the separator
                    // and both selectors have been emitted inside it.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val measuredValue = first as MutableIntValue
                val content = second as Function2<Any?, Any?, Any?>
                val composer = input as Composer
                val changedFlags = extra as Int
                val changed = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, changed)) {
                    // The position callback is built once and then reused from the slot table, so
                    // onPositioned receives the same lambda on every recomposition.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === ComposerCompanion.empty) {
                        remembered = StateUpdateLambda(measuredValue, 11)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onPositioned = remembered as Function1<*, *>
                    val positioned = LayoutModifiers.onPositioned(EmptyModifier.INSTANCE, onPositioned)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(positioned, composer)
                    val factory = NodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(boxPolicy, NodeSetters.setMeasurePolicy, composer)
                    Updaters.set(localMap, NodeSetters.setLocalMap, composer)
                    Updaters.set(keyHash, NodeSetters.setKeyHash, composer)
                    Updaters.update(composer, NodeSetters.onAttach)
                    Updaters.set(materialized, NodeSetters.setModifier, composer)
                    // Content is emitted inside the box node, after the node's properties are set
                    // and before end closes it.
                    content.invoke(composer, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val config = first as ScreenHeaderConfig
                val toolbarView = second as HeaderToolbarView
                val id = input as String
                val item = extra as MenuItem
                // Checkable items go to onMenuItemChecked with the toolbar. Other items are sent
                // as a MenuItemEvent through the host's event emitter, and nothing is sent when no
                // screen host is set.
                if (item.isCheckable) {
                    config.onMenuItemChecked(toolbarView.toolbar, id, null)
                } else {
                    val host = config.screenHost
                    if (host != null) {
                        // The event carries the emitter's view id and the surface id resolved from
                        // the emitter's React context.
                        val emitter = (host as ScreenHostView).`getEventEmitter$react_native_screens_release`()
                        (emitter.dispatcher as EventDispatcher)
                            .dispatchEvent(
                                MenuItemEvent(
                                    UIManagerHelper.getSurfaceId(emitter.reactContext as ReactContext),
                                    emitter.viewId,
                                    2,
                                    id,
                                ),
                            )
                    }
                }
                Unit
            }

            3 -> {
                val description = first as String
                val content = second as ComposableLambda
                val composer = input as Composer
                val changedFlags = extra as Int
                val changed = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, changed)) {
                    // Unlike kind 1, the remembered semantics lambda is rebuilt whenever
                    // description changes, so the node's semantics track the current text.
                    val descriptionChanged = composerImpl.changed(description)
                    var remembered = composerImpl.rememberedValue()
                    if (descriptionChanged || remembered === ComposerCompanion.empty) {
                        remembered = SemanticsLambda(description, 15)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<*, *>
                    val described = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, properties)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(described, composer)
                    val factory = NodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(boxPolicy, NodeSetters.setMeasurePolicy, composer)
                    Updaters.set(localMap, NodeSetters.setLocalMap, composer)
                    Updaters.set(keyHash, NodeSetters.setKeyHash, composer)
                    Updaters.update(composer, NodeSetters.onAttach)
                    Updaters.set(materialized, NodeSetters.setModifier, composer)
                    content.invoke(composer, Integer.valueOf(0))
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val block = first as ComposableBlock
                val scope = second as ContentScope
                val composer = input as Composer
                val changedFlags = extra as Int
                val changed = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, changed)) {
                    // The content scope comes from second, and 6 is passed as block's changed
                    // flags.
                    block.invoke(scope, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val builder: ValuesBuilder = first as ParameterCollector
                val predicate = second as Function2<Any?, Any?, Any?>
                val name = input as String
                val values = extra as List<*>
                // Keeps only the values for which predicate(name, value) returns true; each value
                // is cast to String. For example, values [a, b] with a predicate accepting only b
                // append [b]. A name whose values are all rejected is not appended at all.
                val kept = ArrayList<Any?>(values.size)
                for (value in values) {
                    if (predicate.invoke(name, value as String) as Boolean) {
                        kept.add(value)
                    }
                }
                if (!kept.isEmpty()) {
                    builder.appendAll(name, kept)
                }
                Unit
            }

            6 -> {
                val dispatcher = first as RememberDispatcher
                val writer = second as SlotWriter
                val index = input as Int
                // Classifies the remembered value at index. Lifecycle callbacks are queued on
                // releasing, and reusable observers are left alone. Observer holders and recompose
                // scopes are recorded in the writer, then forgotten or released. Because of the
                // check order, a ReusableObserver is skipped even if it is also an ObserverHolder,
                // and any other value is ignored.
                if (extra is NodeLifecycleCallback) {
                    dispatcher.releasing.add(extra)
                } else if (extra !is ReusableObserver) {
                    if (extra is ObserverHolder) {
                        Updaters.recordSlot(writer, index, extra)
                        dispatcher.forget(extra)
                    } else if (extra is RecomposeScope) {
                        Updaters.recordSlot(writer, index, extra)
                        extra.release()
                    }
                }
                Unit
            }

            else -> {
                val modifier = first as Modifier
                val onDraw = second as Function1<*, *>
                val composer = input as Composer
                extra as Int
                // The flags passed to the canvas come from updateChangedFlags(1) rather than from
                // extra.
                Drawing.canvas(Updaters.updateChangedFlags(1), modifier, onDraw, composer)
                Unit
            }
        }
}
