// Stand-in for React Native's Systrace (renamed): the members this app calls.
package tracing

import android.os.Trace

object Tracing {
    @JvmStatic
    fun beginSection(name: String) {
        Trace.beginSection(name)
    }
}
