package castsession

import app.player.AudioSinkProvider
import app.player.PlayerHolder

/** The AirPlay session that feeds the player's audio sink: AudioSinkProvider under the name LambdaDispatcher uses. */
typealias ActiveSession = AudioSinkProvider

/** PlayerHolder's sink provider and its listeners under the names LambdaDispatcher uses. */
object SessionRegistry {
    var activeSession: AudioSinkProvider?
        get() = PlayerHolder.sinkProvider
        set(value) { PlayerHolder.sinkProvider = value }
    val listeners get() = PlayerHolder.listeners
}
