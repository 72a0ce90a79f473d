// Stand-in for a renamed UI-toolkit drag delta event: the members this app reads.
package app.playback

interface DeltaEvent {
    /** The delta, two floats packed in a Long. */
    val delta: Long
    val reversed: Boolean
}
