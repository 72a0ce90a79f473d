// Stand-in for a renamed UI-toolkit magnifier node: the members this app reads.
package gestures

import kotlinx.coroutines.channels.ReceiveChannel

interface MagnifierNode {
    /** Signals that the magnifier needs an update. */
    val updates: ReceiveChannel<Any?>?
    val magnifierHolder: Holder?

    interface Holder {
        /** The android.widget.Magnifier. */
        val magnifier: Any?
    }
}
