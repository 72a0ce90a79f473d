// Stand-in for a renamed UI-toolkit internal (a tracker of the latest layout): the members this app calls.
package app.foundation

import app.layout.LayoutHandle

class LayoutTracker {
    var current: LayoutHandle? = null

    fun update(handle: LayoutHandle) {
        current = handle
    }
}
