/*
 * Measures a React view by tag and settles the promise once, in one of two ways. It resolves with
 * the view's on-screen position and size in dip. It rejects with E_VIEW_NOT_FOUND when no view is
 * found.
 */
package app.view.tasks

import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import dimensions.PixelConverter

class ViewMeasureTask(
    val host: ViewHost,
    val tag: Double,
    val promise: Promise
) : Runnable {
    
    override fun run() {
        var view: View? = null
        try {
            // The tag arrives as a Double and is truncated to Int; a missing uiManager leaves view
            // null, which leads to rejection.
            view = host.uiManager?.resolveView(tag.toInt())
        } catch (e: com.facebook.react.uimanager.e_2) {
            // A view that cannot be resolved is rejected below as not found
            ModuleConstants.INITIAL_VALUE
            val message = "Could not resolve view for tag ${tag.toInt()}"
        }
        if (view != null) {
            val location = IntArray(2)
            // getLocationOnScreen fills the array with pixel x and y, which are converted to dip
            // the same way as width and height.
            view.getLocationOnScreen(location)
            val result = Arguments.createMap()
            result.putDouble("x", PixelConverter.toDip(location[0]).toDouble())
            result.putDouble("y", PixelConverter.toDip(location[1]).toDouble())
            result.putDouble("width", PixelConverter.toDip(view.width).toDouble())
            result.putDouble("height", PixelConverter.toDip(view.height).toDouble())
            promise.resolve(result)
        } else {
            promise.reject("E_VIEW_NOT_FOUND", "Could not find view for tag")
        }
    }
}
