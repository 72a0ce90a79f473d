// Stand-in for the Material time picker parts (renamed package app.screens): the members this app calls.
package app.screens

import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updaters
import ui.Modifier

/** The time shown and edited by a time input. */
class TimeState(
    @Volatile private var hour: Int,
    @Volatile private var minute: Int,
    private val is24Hour: Boolean,
) {
    fun hour(): Int = hour

    fun minute(): Int = minute

    fun is24Hour(): Boolean = is24Hour
}

/** Colors of a time input's fields. */
class TimeColors(
    @JvmField val fieldColor: Int,
    @JvmField val selectedFieldColor: Int,
    @JvmField val textColor: Int,
)

/** One field of a time input: [value] in field [selection] (0 hour, 1 minute). */
class TimeFieldElement(@JvmField val value: Int, @JvmField val selection: Int, @JvmField val colors: TimeColors)

object TimeComponents {
    /** Width of the separator between the fields, in dp. */
    const val separatorWidth: Float = 24f

    /** Whether [state]'s hour is 12 or later. */
    @JvmStatic
    fun isAfternoon(state: TimeState): Boolean = state.hour() >= 12

    /** Emits the field showing [value] (hour for [selection] 0, minute for 1). */
    @JvmStatic
    fun timeSelector(value: Int, selection: Int, changed: Int, modifier: Modifier, colors: TimeColors, state: TimeState, composer: Composer) {
        emit(modifier.then(TimeFieldElement(value, selection, colors)), composer)
    }

    /** Emits the ':' separator. */
    @JvmStatic
    fun separator(modifier: Modifier, composer: Composer, changed: Int) {
        emit(modifier.then(":"), composer)
    }

    private fun emit(modifier: Modifier, composer: Composer) {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.inserting) composerImpl.createNode(NodeSetters.factory) else composerImpl.useNode()
        Updaters.set(modifier, NodeSetters.setModifier, composer)
        Updaters.update(composer, NodeSetters.onAttach)
        composerImpl.end(true)
    }
}
