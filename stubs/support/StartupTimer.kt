// Stand-in for a renamed server-library startup timer.
package support

class StartupTimer {
    @JvmField
    var firstStart: Boolean = true

    @JvmField
    var startMillis: Long = 0L
}
