// Stand-in for a renamed transport-runtime clock (wall time); the kind is what it was built with.
package app.time

class WallClock(val kind: Int) {
    fun getTime(): Long = System.currentTimeMillis()
}
