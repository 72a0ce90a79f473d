// Stand-in for a renamed UI-toolkit internal (a rectangle of four floats).
package app.geometry

class TimestampWrapper(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        @JvmField val ZERO = TimestampWrapper(0f, 0f, 0f, 0f)
    }
}
