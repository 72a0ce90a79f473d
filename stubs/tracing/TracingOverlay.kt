// Stand-in for React Native's performance tracing overlay (tracing.TracingOverlay): its views (dialog, status dot and labels) and state.
package tracing

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.facebook.react.devsupport.inspector.TracingState

class TracingOverlay {
    var views: Views? = null
    var overlayState: TracingState = TracingState.DISABLED

    class Views(
        val context: Context,
        val dialog: Dialog,
        val statusIndicator: View,
        val statusLabel: TextView,
        val tooltipLabel: TextView,
    ) {
        var state: TracingState = TracingState.DISABLED
            private set

        fun update(state: TracingState) {
            this.state = state
        }
    }
}
