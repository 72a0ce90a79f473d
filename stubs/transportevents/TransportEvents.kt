// Stand-in for Firebase's datatransport internals (renamed): the members this app calls.
package transportevents

import android.content.Context

class EventContext(val backendName: String)

class EventRecord

class EventSource(val context: Context)
