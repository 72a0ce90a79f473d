// Stand-in for the UI toolkit's node updaters (renamed runtime.Updaters): the members this app calls.
package runtime

import slots.SlotWriter

object Updaters {
    /** Applies [setter] with [value] to the composer's current node. */
    @JvmStatic
    fun <T> set(value: T, setter: (Any?, T) -> Unit, composer: Composer) {
        setter((composer as ComposerImpl).currentNode, value)
    }

    /** Applies [block] to the composer's current node. */
    @JvmStatic
    fun update(composer: Composer, block: (Any?) -> Unit) {
        block((composer as ComposerImpl).currentNode)
    }

    /** Records in [writer] that slot [index] held [value] when it was removed. */
    @JvmStatic
    fun recordSlot(writer: SlotWriter, index: Int, value: Any) {
        writer.removed[index] = value
    }

    /** The changed flags handed on to a child call; this stand-in keeps no extra bits, so they pass through. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags
}
