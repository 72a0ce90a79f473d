// Stand-in for a renamed UI-toolkit value (the velocity a drag ends with) handed to a drag node's onMetadata.
package app.playback

interface AudioBufferSink
