// Stand-in for a renamed UI-toolkit compiled lambda: a selection drag started.
package selection

import handles.DragObserver

class OnGestureStart(@JvmField val handler: GestureHandler, @JvmField val observer: DragObserver)
