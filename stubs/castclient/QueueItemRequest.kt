// Stand-in for a Cast SDK internal (a queue request on a queue item, under a renamed name): what it holds.
package castclient

class QueueItemRequest(
    @JvmField val client: RemoteMediaClientHolder,
    @JvmField val itemId: Int,
    @JvmField val argument: Int,
)
