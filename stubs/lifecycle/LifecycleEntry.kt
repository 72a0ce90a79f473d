// Stand-in for a renamed library lifecycle entry (lifecycle.LifecycleEntry): an observer attached to an owner's lifecycle until it is destroyed.
package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

open class LifecycleEntry : DefaultLifecycleObserver {
    /** Set once the entry is torn down. */
    @JvmField
    var destroyed: Boolean = false

    /** The lifecycle it is attached to. */
    @JvmField
    var owner: Lifecycle? = null
}
