// Stand-in for a renamed UI-toolkit holder of a delta not yet consumed.
package app.playback

class PendingDelta {
    @JvmField
    var pending: Float = 0f
}
