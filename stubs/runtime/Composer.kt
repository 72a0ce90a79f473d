// Stand-in for the UI toolkit's composer (renamed package runtime): the members this app calls.
package runtime

/** Builds a node tree and remembers values between compositions. */
interface Composer

/** The composer's sentinel for a slot that holds nothing yet. */
object ComposerCompanion {
    @JvmField
    val empty: Any = Any()
}

/**
 * A composer over a tree of nodes with one list of remembered values. The first composition
 * inserts: it creates nodes and fills the slots; a later one (after [recompose]) reuses the
 * nodes and slots in the same order.
 */
class ComposerImpl(
    /** The node the composition emits into. */
    @JvmField val root: Any?,
) : Composer {
    /** Whether this composition creates nodes and slots rather than reusing them. */
    var inserting: Boolean = true
        private set

    /** Whether unchanged groups may be skipped. */
    @JvmField
    var skipping: Boolean = false

    /** Hash of the keys of the groups entered, for state saving. */
    @JvmField
    var compoundKeyHash: Int = 0

    /** The composition locals provided at this point. */
    val localMap: MutableMap<Any, Any?> = HashMap()

    private val slots = ArrayList<Any?>()
    private var slotIndex = 0
    private val nodes = ArrayList<Any?>()
    private var nodeIndex = 0
    private val nodeStack = ArrayList<Any?>()

    /** The node updaters apply to: the one created or reused last and not yet ended. */
    val currentNode: Any?
        get() = if (nodeStack.isEmpty()) root else nodeStack[nodeStack.size - 1]

    /** Starts composing again over the nodes and slots of the previous composition. */
    fun recompose() {
        inserting = false
        slotIndex = 0
        nodeIndex = 0
        nodeStack.clear()
    }

    /** Whether a group must run: its parameters changed, it is forced, or skipping is off. */
    fun shouldExecute(forceFlag: Int, changed: Boolean): Boolean = changed || forceFlag != 0 || !skipping

    fun currentCompositionLocalMap(): Map<Any, Any?> = localMap

    fun startReusableNode() {}

    fun createNode(factory: () -> Any?) {
        val node = factory()
        nodes.add(node)
        nodeIndex++
        nodeStack.add(node)
    }

    fun useNode() {
        nodeStack.add(nodes[nodeIndex++])
    }

    /** Ends a group; with [isNode] it also ends the node started last. */
    fun end(isNode: Boolean) {
        if (isNode) nodeStack.removeAt(nodeStack.size - 1)
    }

    /** Leaves the current group as it was composed before. */
    fun skipToGroupEnd() {}

    /** The value remembered at this point, or [ComposerCompanion.empty] while inserting. */
    fun rememberedValue(): Any? =
        if (inserting || slotIndex >= slots.size) ComposerCompanion.empty else slots[slotIndex]

    fun updateRememberedValue(value: Any?) {
        if (slotIndex < slots.size) slots[slotIndex] = value else slots.add(value)
        slotIndex++
    }

    /** Whether [value] differs from the one remembered at this point; remembers it. */
    fun changed(value: Any?): Boolean {
        val previous = rememberedValue()
        if (previous !== ComposerCompanion.empty && previous == value) {
            slotIndex++
            return false
        }
        updateRememberedValue(value)
        return true
    }
}

/** An int state value. */
class MutableIntValue(@Volatile var intValue: Int)

/** Told when the node it belongs to is released. */
interface NodeLifecycleCallback

/** A remembered observer that is reused rather than forgotten. */
interface ReusableObserver

/** A remembered observer, told when it is forgotten. */
interface ObserverHolder

/** A recompose scope; release() detaches it from its composition. */
interface RecomposeScope {
    fun release()
}
