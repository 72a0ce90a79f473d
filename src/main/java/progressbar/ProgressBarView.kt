/*
 * Hosts a single ProgressBar inside a FrameLayout and keeps color, indeterminate, animating and
 * progress in fields that applyState copies onto the bar. setStyle must run first: it builds a
 * fresh bar for the resolved style and replaces any earlier child, and applyState throws until
 * then. Because a style change creates a new bar without the stored state, applyState has to run
 * again after each setStyle.
 */
package progressbar

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.views.progressbar.ReactProgressBarViewManager

/**
 * Hosts a [ProgressBar] that is recreated whenever the style changes.
 */
class ProgressBarView(context: Context) : FrameLayout(context) {
    internal var color: Int? = null
    internal var indeterminate = false
    internal var animating = false
    internal var progress: Double = 0.0
    private var progressBar: ProgressBar? = null

    /**
     * Tints whichever drawable matches the bar's current mode, so applyState sets isIndeterminate
     * before calling this. A null drawable is skipped, and a null color clears any earlier filter.
     */
    private fun setColor(bar: ProgressBar) {
        val drawable: Drawable? =
            if (bar.isIndeterminate) bar.indeterminateDrawable else bar.progressDrawable
        if (drawable == null) return

        val unboxedColor = color
        if (unboxedColor != null) {
            drawable.setColorFilter(unboxedColor, PorterDuff.Mode.SRC_IN)
        } else {
            drawable.clearColorFilter()
        }
    }

    fun applyState() {
        val progressBar = progressBar
            ?: throw JSApplicationIllegalArgumentException("setStyle() not called")

        progressBar.isIndeterminate = indeterminate
        setColor(progressBar)
        // Progress is scaled to the bar's max of 1000 and truncated; for example 0.2567 becomes
        // 256.
        progressBar.progress = (progress * 1000).toInt()
        // INVISIBLE hides the bar but keeps its layout space.
        progressBar.visibility = if (animating) VISIBLE else INVISIBLE
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        (getTag(R.id._key_pass_testID) as String?)?.let {
            info.viewIdResourceName = it
        }
    }

    internal fun setStyle(style: String?) {
        val styleRes = ReactProgressBarViewManager.getStyleFromString(style)
        val context = context

        // Bar construction is serialized on the manager's shared lock.
        val progressBar = synchronized(ReactProgressBarViewManager.progressBarCtorLock) {
            ProgressBar(context, null, styleRes)
        }
        progressBar.max = 1000
        this.progressBar = progressBar

        removeAllViews()
        addView(
            this.progressBar,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }
}
