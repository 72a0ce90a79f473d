// Stand-in for a renamed transport-runtime clock (uptime); the kind is what it was built with.
package app.timer

class UptimeClock(val kind: Int) {
    fun getTime(): Long = android.os.SystemClock.elapsedRealtime()
}
