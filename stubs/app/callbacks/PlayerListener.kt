// Stand-in for a state-observer internal (renamed app.callbacks.PlayerListener): the members TaskDispatcher kind 0 calls.
package app.callbacks

/** An observer: [onChanged] is called with each value in [observedValues]. */
class PlayerListener(val onChanged: (Any?) -> Unit) {
    val observedValues = ObservedSet()
}

/**
 * An open-addressed set: slot i holds [elements][i]; byte i of the metadata words is below 0x80 when
 * the slot is in use, 0x80 when empty.
 */
class ObservedSet(capacity: Int = 7) {
    var elements: Array<Any?> = arrayOfNulls(capacity)
    var metadata: LongArray = LongArray((capacity + 8) / 8 + 1) { EMPTY_GROUP }

    /** Empties every slot. */
    fun clear() {
        elements.fill(null)
        metadata.fill(EMPTY_GROUP)
    }

    companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}
