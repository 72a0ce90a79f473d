// Stand-in for a renamed library type (state.PlaybackStateAction): holds an orientation and a fraction.
package state

import playback.Orientation

class PlaybackStateAction(val orientation: Orientation, val fraction: Float)
