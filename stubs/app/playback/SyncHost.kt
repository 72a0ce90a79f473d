// Stand-in for a renamed library host with a channel.
package app.playback

interface SyncHost {
    val channel: Any?
}
