// Stand-in for Firebase's datatransport persisting task (renamed): the members this app calls.
package transporttasks

import transportevents.EventContext
import transportevents.EventRecord
import transportscheduling.TransportRegistry

class ScheduledTask(
    val registry: TransportRegistry,
    val context: EventContext,
    val event: EventRecord,
    val kind: Int,
) : Runnable {
    override fun run() {}
}
