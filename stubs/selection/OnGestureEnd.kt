// Stand-in for a renamed UI-toolkit compiled lambda: a selection drag ended.
package selection

import handles.DragObserver

class OnGestureEnd(@JvmField val handler: GestureHandler, @JvmField val observer: DragObserver)
