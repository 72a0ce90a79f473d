// Stand-in for React Native's ReactHostImpl start task (renamed hostwork.HostTask): the members this app calls.
package hostwork

import com.facebook.react.runtime.ReactHostImpl
import java.util.concurrent.Callable

/** Kind 1, the only one used, starts the host and gives its React context. */
class HostTask(val host: ReactHostImpl, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = host.start()
}
