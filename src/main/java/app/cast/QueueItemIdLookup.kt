package app.cast

/**
 * The Chromecast session's lookup from a queue index to the receiver's media item id
 * (ChromecastSession.getItemIdAt), as MultiActionFunction kind 24 calls it. 0 means unknown.
 */
interface QueueItemIdLookup {
    fun getItemIdAt(index: Int): Int
}
