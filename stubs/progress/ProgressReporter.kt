// Stand-in for a renamed library progress reporter: the members this app reads.
package progress

import kotlinx.coroutines.channels.ReceiveChannel

interface ProgressReporter {
    val channel: ReceiveChannel<Any?>
}
