// Stand-in for a renamed UI-toolkit internal (a shape that builds its outline rectangle).
package app.graphics

import app.geometry.TimestampWrapper

fun interface OutlineShape {
    fun createOutline_Pq9zytI(size: Long, layoutDirection: Any?, density: Any?): TimestampWrapper
}
