// Stand-in for React Native's performance tracing overlay (renamed tracing.TracingOverlay): its views and state.
package tracing

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

interface TracingOverlay {
    /** The overlay views, once created. */
    val views: Views?

    /** The state the views show. */
    val overlayState: Any?

    interface Views {
        val context: Context
        val dialog: Dialog
        val statusIndicator: View
        val statusLabel: TextView
        val tooltipLabel: TextView

        fun update(state: Any?)
    }
}
