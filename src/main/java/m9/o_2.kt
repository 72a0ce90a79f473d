package m9

/**
 * The Chromecast session's lookup from a queue index to the receiver's media item id
 * (ChromecastSession.getItemIdAt), as MultiActionFunction kind 24 calls it. 0 means unknown.
 */
interface o_2 {
    fun n(index: Int): Int
}
