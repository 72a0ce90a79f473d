package app.player

import com.jalderix.nitro.queueplayer.cast.StreamingModel

/**
 * How audio reaches a receiver, and whether the receiver takes volume changes remotely.
 */
data class CastReceiverStreaming(
    val model: StreamingModel,
    val supportsRemoteVolume: Boolean,
)
