package I8

import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.cache.SimpleCache
import com.jalderix.nitro.queueplayer.TrackPlayer
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a lookahead cache directory that configure renamed aside (DispatchedTask 6), closes its
 * database provider and drops it from [TrackPlayer.pendingDeletions]. Kind 5 is the only one used.
 */
internal class c_2(
  private val player: TrackPlayer,
  private val directory: File,
  private val provider: DatabaseProvider?,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    runCatching {
      if (provider != null) SimpleCache.delete(directory, provider) else directory.deleteRecursively()
    }
    provider?.let { runCatching { (it as? AutoCloseable)?.close() } }
    TrackPlayer.pendingDeletions.remove(directory.absolutePath)
  }
}
