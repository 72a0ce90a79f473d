/*
 * Runs one of several deferred jobs picked by mode: restoring input focus, logging a React loading
 * marker, refreshing accessibility hosts, rebalancing style adjustments from network outcome
 * counts, or expiring idle sessions. Mode 4 and the default mode each end by posting a
 * StyleResolver task on the shared handler, after 2 s and 10 s, so those jobs keep repeating once
 * started. Mode 3 and the default mode hold the lock of the shared host list or session map while
 * walking it. Edits made elsewhere under the same lock therefore cannot interleave with the walk.
 */
package app.view.tasks

import android.os.Build
import android.widget.EditText
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import common.CoroutineContextUtils
import platform.AccessibilityHost
import platform.HostRunnable
import platform.PlayerListener
import pool.CastSessionHolder
import pool.SessionEntry
import pool.SessionRegistry
import pool.StyleResolver
import java.util.Date
import java.util.LinkedHashMap

/**
 * mode selects the branch in run: 0 to 4 each have their own job, and any other value runs session
 * expiry.
 */
class DeferredActionRunnable(val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The focused view is held through a reference that may be cleared, in which case
                // nothing gets focus; a FocusableEditText is refocused through its own
                // requestInputFocus instead of the plain View call.
                val view = CoroutineContextUtils.focusedView?.get() as EditText?
                if (view != null) {
                    if (view is input.FocusableEditText) {
                        view.requestInputFocus()
                    } else {
                        view.requestFocus()
                    }
                }
            }
            1 -> {
                val reactIdExecutorFactory = ReactHostImpl.A
                // Marks the end of bridgeless loading, passing 1 as the marker's int argument.
                ReactMarker.logMarker(ReactMarkerConstants.REACT_BRIDGELESS_LOADING_END, 1)
            }
            2 -> {
                val charSequence = AlarmManagerSchedulerBroadcastReceiver.a
            }
            3 -> {
                val arrayListHolder = AccessibilityHost.instances
                synchronized(arrayListHolder) {
                    // Below API 30 the layout-bounds setting is reread for each host, and a mode 2
                    // HostRunnable is posted only to hosts whose stored value changed; on 30 and
                    // above every host gets a mode 3 HostRunnable with no comparison.
                    if (Build.VERSION.SDK_INT < 30) {
                        val elementData = arrayListHolder.items
                        val size = arrayListHolder.count
                        // Only the first count slots of items are read, so spare capacity in the
                        // backing array is skipped.
                        for (i in 0 until size) {
                            val accessibilityHost = elementData[i] as AccessibilityHost
                            val prev = accessibilityHost.showLayoutBounds
                            val accessibilityHost2 = elementData[i] as AccessibilityHost
                            AccessibilityHost.propertiesClass
                            accessibilityHost2.showLayoutBounds = PlayerListener.isShowingLayoutBounds()
                            if (prev != accessibilityHost.showLayoutBounds) {
                                val runnable = HostRunnable(accessibilityHost, 2)
                                accessibilityHost.post(runnable)
                            }
                        }
                    } else {
                        val elementData = arrayListHolder.items
                        val size = arrayListHolder.count
                        for (i in 0 until size) {
                            val runnable = HostRunnable(
                                elementData[i] as AccessibilityHost,
                                3
                            )
                            (elementData[i] as AccessibilityHost).post(runnable)
                        }
                    }
                }
            }
            4 -> {
                val event = StyleResolver.pendingAdjustments
                // getAndSet(0) reads and resets each counter in one atomic step, so outcomes
                // recorded while this runs fall into the next 2 s window instead of being lost.
                val f = StyleResolver.successCount.getAndSet(0).toFloat()
                val f2 = StyleResolver.slowCount.getAndSet(0).toFloat()
                val f3 = StyleResolver.failureCount.getAndSet(0).toFloat()
                val total = f + f2 + f3
                if (total > 0) {
                    val internetRate = f / total
                    val slowRate = f2 / total
                    val offlineRate = f3 / total
                    // Example: 60 successes, 30 slow and 10 failures give rates 0.6, 0.3 and 0.1;
                    // slow exceeds 0.25, so every pending adjustment is applied negated. With 99
                    // successes and 1 slow, the success rate 0.99 passes 0.98 and the adjustments
                    // are applied as stored; anything in between applies none.
                    if (slowRate > 0.25f || offlineRate > 0.1f) {
                        for (entry in event.entries) {
                            StyleResolver.adjust(entry.key, -entry.value)
                        }
                    } else if (internetRate > 0.98f) {
                        for (entry in event.entries) {
                            StyleResolver.adjust(entry.key, entry.value)
                        }
                    }
                    // Pending adjustments are dropped after any window with samples, applied or
                    // not; a window with no samples keeps them for the next run.
                    event.clear()
                }
                StyleResolver.handler.value.postDelayed(StyleResolver.statsTask, 2000)
            }
            else -> {
                // Sessions last used more than 10 s before now count as expired.
                val date = Date(System.currentTimeMillis() - 10000)
                val map = SessionRegistry.sessions
                synchronized(map) {
                    // Expired entries are gathered first and removed in a second pass, so the
                    // session map is not changed while its entries are being iterated.
                    val expiredEntries = LinkedHashMap<Any?, Any?>()
                    for (entry in map.entries) {
                        val lastActiveDate = (entry.value as SessionEntry).lastUsed
                        if (lastActiveDate.compareTo(date) < 0) {
                            expiredEntries[entry.key] = entry.value
                        }
                    }
                    for (entry in expiredEntries.entries) {
                        val value = (entry.value as SessionEntry).session
                        val connections = value.connections
                        for (connection in connections.values as MutableCollection<CastSessionHolder>) {
                            // Each connection's resource is closed before the connection map is
                            // cleared and the session is marked with state -1 and dropped from the
                            // registry.
                            connection.resource.close()
                        }
                        connections.clear()
                        value.state = -1
                        SessionRegistry.sessions.remove(entry.key)
                    }
                }
                // Posts the cleanup task again after 10 s, which keeps expiry periodic.
                StyleResolver.handler.value.postDelayed(StyleResolver.cleanupTask, 10000)
            }
        }
    }
}
