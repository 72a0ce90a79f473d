package app.player

/**
 * One receiver found on the network, as discovery reports it. [id] is prefixed with its protocol
 * ("airplay:..."), [type] names that protocol, [version] is the protocol version ("1" or "2" for
 * AirPlay) and [attributes] holds the TXT-derived details (host, port, model, deviceClass, ...).
 */
data class CastReceiverInfo(
    val id: String,
    val type: String,
    val name: String,
    val deviceClass: String,
    val streaming: CastReceiverStreaming,
    val version: String?,
    val attributes: Map<String, String>,
)
