// Stand-in for Firebase's datatransport backend (renamed): the members this app calls.
package transportbackends

import transportevents.EventRecord

fun interface BackendFactory {
    fun decorate(event: EventRecord): EventRecord
}
