// Stand-in for a renamed UI-toolkit internal (a drag-and-drop event wrapper): the members this app calls.
package app.dragdrop

import android.view.DragEvent

class DragAndDropEvent(val event: DragEvent)
