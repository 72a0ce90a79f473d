// Stand-in for a renamed library type (playback.Orientation): TaskDispatcher kind 13 only passes it on.
package playback

enum class Orientation { Vertical, Horizontal }
