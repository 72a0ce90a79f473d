package airplay

/**
 * Details of an AirPlay receiver pairing that is still pending.
 */
data class PendingPair(
    val handle: Long,
    val receiverId: String,
    val host: String,
    val port: Int,
    val authMode: Int,
    val deviceId: String?,
)
