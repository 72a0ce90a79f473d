// Stand-in for a renamed UI-toolkit internal (adding an outline to a path): the members this app calls.
package app.graphics

import app.geometry.TimestampWrapper

object Outlines {
    @JvmStatic fun addOutline(path: GraphicsPath, outline: TimestampWrapper) {
        PathShapes.addRect(path, outline)
    }
}
