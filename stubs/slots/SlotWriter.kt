// Stand-in for the UI toolkit's slot table writer (renamed slots.SlotWriter): the members this app calls.
package slots

class SlotWriter {
    /** Values removed from the slot table, by slot index. */
    val removed: MutableMap<Int, Any> = LinkedHashMap()
}
