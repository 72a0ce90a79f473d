// Stand-in for React Native's HeadlessJsTaskConfig (renamed headless.QueueItem): the members this app calls.
package headless

import com.facebook.react.bridge.WritableMap

/** A headless task's arguments and what woke it. */
class QueueItem(val data: WritableMap, val source: WakeSource)
