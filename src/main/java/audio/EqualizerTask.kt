package audio

import com.jalderix.nitro.queueplayer.Equalizer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block PlayerSuspendLambda kind 5 runs on the main dispatcher: sets all band gains of
 * [equalizer] (one per band, in dB) and tells its band listeners. PlayerSuspendLambda creates it
 * as EqualizerTask(equalizer, gains, null, 7); the continuation and kind 7 carry nothing more.
 */
class EqualizerTask(
    private val equalizer: Equalizer,
    private val gains: FloatArray,
    @Suppress("unused") private val completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A wrong count throws from applyGains before any gain changes.
        equalizer.nativeEqualizer.applyGains(gains)
        equalizer.notifyBandListeners()
        return Unit
    }
}
