package queue

import com.jalderix.nitro.queueplayer.TrackItem

/** A queue entry handed to a remote player: the player's own track. */
typealias QueueItem = TrackItem
