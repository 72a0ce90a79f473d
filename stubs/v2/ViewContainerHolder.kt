// Stand-in for a renamed holder of pending view transitions (v2.ViewContainerHolder): entries whose item is a TransitionRunner.
package v2

import java.util.concurrent.CopyOnWriteArrayList

class ViewContainerHolder {
    class Entry(val item: Any)

    val entries = CopyOnWriteArrayList<Entry>()
}
