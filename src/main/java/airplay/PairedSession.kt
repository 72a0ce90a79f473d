/*
 * Pairs a connected AirPlay session with the id of the receiver it belongs to.
 */
package airplay

data class PairedSession(
    val session: AirPlaySession,
    val receiverId: String
)
