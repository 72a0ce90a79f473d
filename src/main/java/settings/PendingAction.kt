package settings

import com.jalderix.nitro.queueplayer.PlaybackService
import kotlin.coroutines.Continuation
import preferences.MutablePreferences
import preferences.PreferenceKey

/**
 * A small suspend block; [kind] picks which one runs.
 * - 0: an edit of the settings: stores the value under the key, or removes the key for a null value.
 * - 4: tells every controller connected to the service's media session how many results a search
 *   for the query has (run on the main thread).
 */
class PendingAction private constructor(
    private val kind: Int,
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
) : suspend (Any?) -> Any? {

    constructor(key: PreferenceKey, value: Long?, completion: Continuation<*>?, kind: Int) :
        this(kind, key, value, null)

    constructor(service: PlaybackService, query: String, results: List<*>, completion: Continuation<*>?, kind: Int) :
        this(kind, service, query, results)

    override suspend fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val preferences = value as MutablePreferences
                val key = target as PreferenceKey
                val stored = first as Long?
                if (stored == null) preferences.remove(key) else preferences[key] = stored
            }
            else -> {
                val service = target as PlaybackService
                val query = first as String
                val count = (second as List<*>).size
                val session = service.mediaSession ?: return Unit
                for (controller in session.connectedControllers) {
                    session.notifySearchResultChanged(controller, query, count, null)
                }
            }
        }
        return Unit
    }
}
