// Stand-in for a renamed UI-toolkit internal (the content capture manager of a compose view): the members this app calls.
package contentcapture

interface ContentCaptureSession {
    val view: CaptureView
    val previousIds: IdSet
    val previousRoot: SemanticsNode?
    val events: MutableList<ContentCaptureEvent>
    val timestamp: Long
    val changeChannel: ChangeChannel
    var changeCheckScheduled: Boolean

    fun isEnabled(): Boolean

    fun currentNodes(): Map<Int, SemanticsNode>

    fun sendAppearEvents(node: SemanticsNode, previous: SemanticsNode?)

    fun updateSnapshot(nodes: Map<Int, SemanticsNode>)

    fun flushEvents()
}

interface CaptureView {
    val semanticsOwner: SemanticsOwner

    fun t(force: Boolean)
}

fun interface SemanticsOwner {
    fun a(): SemanticsNode
}

class SemanticsNode(val id: Int)

/**
 * An open-addressing set of ints: eight control bytes per metadata word, one element slot each.
 */
class IdSet(val elements: IntArray, val metadata: LongArray)

fun interface ChangeChannel {
    fun s(value: Unit)
}
