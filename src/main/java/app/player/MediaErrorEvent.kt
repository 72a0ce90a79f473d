package app.player

/**
 * A media error reported by a remote receiver, or by the app about a remote queue: a numeric
 * code (the receiver's detailed error code, or -1 for the app's own) and a readable message.
 */
data class MediaErrorEvent(
    val code: Int,
    val message: String?,
)
