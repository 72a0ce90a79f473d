// Stand-in for a renamed react-native-screens internal (a sheet's view): the members this app calls.
package screenviews

import android.content.Context
import android.widget.FrameLayout
import events.ViewEventEmitter

abstract class SheetView(context: Context) : FrameLayout(context) {
    abstract val layoutTarget: Any?

    abstract fun `getEventEmitter$react_native_screens_release`(): ViewEventEmitter
}
