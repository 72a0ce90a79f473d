// Stand-in for a renamed UI-toolkit drag-stopped event: the velocity, packed as two floats in a Long.
package app.playback

interface VelocityEvent {
    val velocity: Long
}
