// Stand-in for the renamed UI-toolkit Orientation as this package names it: the same enum as playback.Orientation.
package app.playback

typealias Orientation = playback.Orientation
