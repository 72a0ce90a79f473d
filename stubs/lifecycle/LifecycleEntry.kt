// Stand-in for a renamed library lifecycle observer entry (lifecycle.LifecycleEntry): DispatchTask 7 attaches it to an owner's lifecycle unless it was destroyed.
package lifecycle

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.q_2

class LifecycleEntry : LifecycleObserver {
    var destroyed: Boolean = false
    var owner: q_2? = null
}
