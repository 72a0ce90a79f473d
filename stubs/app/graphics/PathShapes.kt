// Stand-in for a renamed UI-toolkit internal (adding shapes to a path): the members this app calls.
package app.graphics

import android.graphics.Path
import app.geometry.TimestampWrapper

object PathShapes {
    @JvmStatic fun addRect(path: GraphicsPath, rect: TimestampWrapper) {
        path.path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CCW)
    }
}
