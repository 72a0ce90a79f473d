package com.jalderix.nitro.queueplayer

import androidx.media3.datasource.DefaultHttpDataSource
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

/**
 * Writes the next [lookaheadCount] streamed tracks of the queue into the lookahead cache, one at a
 * time, on [scope]. [prefetch] hands it the tracks after the current one; a track already fully
 * cached is skipped, one already fetched is not fetched again while it stays among them (so one
 * that a later write evicted is left out), and one whose write failed is not tried again until
 * [clear]. Nothing is fetched while [isOnCellular] is true and [allowsCellular] is false. [writing]
 * holds the URL being written (the cache's pending keys, reported as CacheStatus.currentlyCaching).
 */
class LookaheadCacheWriter(
  private val warmer: TrackItemCacheWarmer,
  @JvmField val scope: CoroutineScope,
  private val isFullyCached: (String) -> Boolean,
  private val isOnCellular: () -> Boolean,
  private val writing: MutableMap<String, Unit>,
) {
  @Volatile
  var lookaheadCount: Int = 0

  @Volatile
  var allowsCellular: Boolean = true

  /** Called when a track's write starts and when it ends, so the player can report cache status. */
  @Volatile
  var listener: (() -> Unit)? = null

  private val lock = Any()
  private var pending: List<TrackItem> = emptyList()
  private val failed = HashSet<String>()
  private val fetched = HashSet<String>()
  private var current: TrackItem? = null
  private var job: Job? = null
  private var stopped = false

  init {
    live[this] = Unit
  }

  /** Replaces the tracks to prefetch with the first [lookaheadCount] streamed ones of [upcoming]. */
  fun prefetch(upcoming: List<TrackItem>) {
    synchronized(lock) {
      if (stopped) return
      val allowed = lookaheadCount > 0 && (allowsCellular || !isOnCellular())
      pending = if (allowed) upcoming.filter { isStreamed(it.url) }.take(lookaheadCount) else emptyList()
      fetched.retainAll(pending.map { it.url }.toSet())
      val running = job
      val writing = current
      if (running != null && running.isActive) {
        // The running loop reads the new list before its next track; only a write that is no
        // longer wanted is cancelled, and the new loop starts after it has let go of the cache.
        if (writing == null || pending.any { it.url == writing.url }) return
        job = scope.launch {
          running.cancelAndJoin()
          runPrefetch(this@LookaheadCacheWriter)
        }
      } else if (pending.isNotEmpty()) {
        job = scope.launch { runPrefetch(this@LookaheadCacheWriter) }
      }
    }
  }

  /** Forgets the tracks and failures and cancels the running write, for a cache being emptied. */
  fun clear() {
    synchronized(lock) {
      pending = emptyList()
      failed.clear()
      fetched.clear()
      cancelWrite()
    }
  }

  /** Cancels the running write and accepts no more tracks. */
  fun stop() {
    synchronized(lock) {
      stopped = true
      pending = emptyList()
      cancelWrite()
    }
    live.remove(this)
  }

  private fun cancelWrite() {
    job?.cancel()
    job = null
    current = null
  }

  /** The next pending track that is neither fully cached, fetched nor failed; null ends the loop. */
  private fun next(self: Job?): TrackItem? = synchronized(lock) {
    val next = if (job === self) pending.firstOrNull { it.url !in failed && it.url !in fetched && !isFullyCached(it.url) } else null
    current = next
    next?.let { fetched.add(it.url) }
    if (next == null && job === self) job = null
    next
  }

  private fun markFailed(track: TrackItem) {
    synchronized(lock) { failed.add(track.url) }
  }

  companion object {
    private val live = ConcurrentHashMap<LookaheadCacheWriter, Unit>()

    /** Cancels the running write of every writer, before their cache is released. */
    @JvmStatic
    fun cancelAll() {
      for (writer in live.keys) synchronized(writer.lock) { writer.cancelWrite() }
    }

    /** The write loop: one track at a time until nothing is left to fetch. */
    @JvmStatic
    suspend fun runPrefetch(writer: LookaheadCacheWriter) {
      val self = currentCoroutineContext()[Job]
      while (true) {
        val track = writer.next(self) ?: return
        writer.writing[track.url] = Unit
        writer.listener?.invoke()
        try {
          writer.warmer(track)
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          // A refused or unreachable track is left to stream when it plays.
          writer.markFailed(track)
        } finally {
          writer.writing.remove(track.url)
          writer.listener?.invoke()
        }
      }
    }

    private fun isStreamed(url: String): Boolean =
      url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)
  }
}

typealias LookaheadPrefetcher = LookaheadCacheWriter

/** Builds the lookahead writer for a cache; the same as [createDataSource]. */
object PrefetcherFactory {
  fun create(
    cache: AudioLookaheadCache,
    factory: DefaultHttpDataSource.Factory,
    isOnCellular: () -> Boolean,
  ): LookaheadCacheWriter = createDataSource(cache, factory, isOnCellular)
}
