// Stand-in for a renamed UI-toolkit compiled lambda with two captured values: kind 1 drops a pending request from its queue
// when the caller is cancelled; kinds 2 and 3 are the drag scope handed to a drag body (value, node).
package app.playback

class CapturedCall(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(cause: Any?): Any? {
        if (kind == 1) {
            ((first as queues.RequestQueue).requests as vectors.ItemVector).remove(second)
        }
        return Unit
    }
}
