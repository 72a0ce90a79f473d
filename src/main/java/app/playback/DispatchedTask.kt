/*
 * Bundles a receiver, up to two arguments and an integer case selector into a no-argument function
 * object, and runs the body chosen by that selector when invoked. Each case casts the stored slots
 * to the types it expects and returns its own result, such as Unit, a Boolean, an Int index, a
 * nullable value or a built object. The cases touch several unrelated areas: pending layout
 * requests, queue insertion and full configuration on TrackPlayer, queue loading, log forwarding,
 * coroutine launches, page merging and an atomic counter update. A caller must pair the slots with
 * the selector exactly, because a wrong type in a slot only fails when invoke runs.
 */
package app.playback

import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.SimpleCache
import B.B_2
import B.H_2
import B.I_2
import B.Y1_2
import B.y_2
import com.facebook.react.bridge.ReactApplicationContext
import com.jalderix.nitro.queueplayer.PlayerLifecycleObserver as AppLifecycleObserver
import com.jalderix.nitro.queueplayer.EvictionPolicy
import com.jalderix.nitro.queueplayer.EvictionPolicySaver
import com.jalderix.nitro.queueplayer.FollowUpBlock
import com.jalderix.nitro.queueplayer.KeyComparator
import com.jalderix.nitro.queueplayer.LeftoverCacheCleanup
import com.jalderix.nitro.queueplayer.LocalPlayerAdapter
import com.jalderix.nitro.queueplayer.LookaheadCache
import com.jalderix.nitro.queueplayer.LookaheadPrefetcher
import com.jalderix.nitro.queueplayer.MediaItemFactory
import com.jalderix.nitro.queueplayer.NetworkMonitor
import com.jalderix.nitro.queueplayer.TrackSourceResolver
import com.jalderix.nitro.queueplayer.PlaybackService
import com.jalderix.nitro.queueplayer.PlayerCallback
import com.jalderix.nitro.queueplayer.PlayerConfig
import com.jalderix.nitro.queueplayer.PlayerStatus
import com.jalderix.nitro.queueplayer.PrefetcherFactory
import com.jalderix.nitro.queueplayer.QueueChangeReason
import com.jalderix.nitro.queueplayer.SuspendBlock
import com.jalderix.nitro.queueplayer.TrackItem
import com.jalderix.nitro.queueplayer.TrackPlayer
import com.jalderix.nitro.queueplayer.VisualizationSettings
import expo.modules.core.logging.PersistentFileLog
import app.dispatch.DispatchFunction
import app.screens.U7_2
import app.screens.b4_2
import app.screens.l6_2
import app.screens.m6_2
import app.screens.n8_2
import app.screens.o8_2
import java.io.File
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

/**
 * The meaning of receiver, firstArg and secondArg changes from case to case, so a new case needs
 * its own casts and a caller must know which case it targets.
 */
class DispatchedTask : () -> Any? {
	/**
	 * Values 0 to 16 have their own branches, and any other value falls through to the else
	 * branch.
	 */
	val caseIndex: Int
	val receiver: Any?
	val firstArg: Any?
	val secondArg: Any?
	
	constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, superInterfaceIndex: Int) {
		this.caseIndex = superInterfaceIndex
		this.receiver = receiver
		this.firstArg = firstArg
		this.secondArg = secondArg
	}
	
	constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, thirdArg: Any?, superInterfaceIndex: Int) {
		this.caseIndex = superInterfaceIndex
		this.receiver = receiver
		this.firstArg = firstArg
		this.secondArg = secondArg
	}
	
	/**
	 * Every cast here is unchecked until run: a slot of the wrong type, or null cast to a non-null
	 * type, throws at this point rather than at construction.
	 */
	override operator fun invoke(): Any? = when (caseIndex) {
		0 -> {
			val immediatePredictiveBackDispatchTask = receiver as H_2
			val flingDecayAnimation = firstArg as Y1_2
			val normalizedVelocity = secondArg as y_2
			val boundary = Unit
			val requests = immediatePredictiveBackDispatchTask.E_3
			// Looks at the last pending request on each pass and resumes its continuation with
			// Unit; the loop stops once the vector is empty or that request's rect is non-null and
			// i1 rejects it.
			while (true) {
				val vector = requests.l as m0.e_2<*>
				val size = vector.n
				if (size == 0) {
					break
				}
				if (size == 0) {
					throw NoSuchElementException("MutableVector is empty.")
				}
				val rect = (vector.l[size - 1] as B_2).a.invoke() as I0.b_2?
				if (rect != null && !H_2.i1(immediatePredictiveBackDispatchTask, rect, 0L, 0L, 3)) {
					break
				}
				val current = requests.l as m0.e_2<*>
				(current.l(current.n - 1) as B_2).b.resume(boundary)
			}
			
			// F is cleared only when D yields a rect and i1 accepts it; a null rect leaves the
			// flag set.
			if (immediatePredictiveBackDispatchTask.F) {
				val rect = immediatePredictiveBackDispatchTask.D.invoke() as I0.b_2?
				if (rect != null && H_2.i1(immediatePredictiveBackDispatchTask, rect, 0L, 0L, 3)) {
					immediatePredictiveBackDispatchTask.F = false
				}
			}
			
			// e is assigned only after the pending requests above have been processed.
			flingDecayAnimation.e = H_2.g1(
				immediatePredictiveBackDispatchTask,
				normalizedVelocity,
				0L,
			)
			boundary
		}
		
		1 -> {
			val segmentBounds = receiver as l0.y_2
			val mediaFrame = firstArg as H.H_2
			val audioLane = secondArg as H.e_2
			val resolvedContentBounds = segmentBounds.getValue() as H.l_2
			val combined = A0.I_2(mediaFrame.e.f.getValue() as Tb.h_2, resolvedContentBounds)
			H.o_2(mediaFrame, resolvedContentBounds, audioLane, combined)
		}
		
		2 -> {
			val shipOffsets = receiver as l0.a0_2
			val worldPosition = firstArg as l0.a0_2
			// laneWidth is invoked here and its Number result is truncated to Int before the call.
			val laneWidth = secondArg as () -> Any?
			K.t_2(
				shipOffsets.getValue() as (Any?, Any?, Any?, Any?) -> Any?,
				worldPosition.getValue() as Function1<*, *>,
				(laneWidth.invoke() as Number).toInt(),
			)
		}
		
		3 -> {
			val transformResult = receiver as L.h_2
			val targetRect = L.h_2.g1(transformResult, firstArg as c1.j0_2, secondArg as C1.C_2)
			// A null target from g1 makes this case return null and skips the bounds work.
			if (targetRect != null) {
				val currentWorldBounds = transformResult.z
				// The message is emitted when G equals I_2.a, but execution still continues to the
				// call below.
				if (z1.l_2.a(currentWorldBounds.G, I_2.a)) {
					E.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
				}
				
				targetRect.j(
					currentWorldBounds.k1(
						targetRect,
						currentWorldBounds.h1(),
						0L,
					) xor -0x7fffffff80000000L,
				)
			} else {
				null
			}
		}
		
		4 -> {
			val playbackService = receiver as PlaybackService
			val buildPlayer = firstArg as PlayerConfig
			// The lookahead cache may be null, and it is passed through as is.
			val sourceFactory = secondArg as LookaheadCache?
			MediaItemFactory.createMediaSourceFactory(playbackService, buildPlayer, sourceFactory)
		}
		
		5 -> {
			val player = receiver as TrackPlayer
			val musicState = firstArg as List<TrackItem>
			val playerSnapshot = secondArg as Int?
			if (musicState.isEmpty()) {
				-1
			} else {
				val exoPlayer = player.currentExoPlayer()
				val context = player.appContext
				if (exoPlayer == null || context == null) {
					-1
				} else {
					val currentShuffleIndices = player.tracks.size
					
					// The insertion point is clamped into 0..size; with 4 queued tracks, null or 7
					// gives 4 (append), -2 gives 0 and 2 stays 2.
					val newOriginalIndex = if (playerSnapshot == null) {
						currentShuffleIndices
					} else {
						if (playerSnapshot < 0) 0 else if (playerSnapshot > currentShuffleIndices) currentShuffleIndices else playerSnapshot
					}
					
					// Whether the current index is marked failed is read now, before the index
					// moves, so the mark can be carried to the shifted position.
					val wasShuffleEnabled = player.failedIndices.contains(player.currentIndex)
					
					val updatedQueue = player.tracks.toMutableList()
					updatedQueue.addAll(newOriginalIndex, musicState)
					player.tracks = updatedQueue
					
					val previousIndex = player.currentIndex
					
					// A current track at or after the insertion point moves with it; current 2
					// with 3 tracks inserted at 1 becomes 5, while current 0 stays 0.
					player.currentIndex = if (musicState.size > 0 && previousIndex >= 0 && newOriginalIndex <= previousIndex) previousIndex + musicState.size else previousIndex
					
					// Pending retries are cancelled before the index-keyed retry data is
					// rewritten.
					player.cancelRetry()
					
					val batchId = player.getAutoRetryCount()
					
					val insertedCount = musicState.size
					
					// Entries at or after the insertion point move past the inserted range.
					val shifted = LinkedHashMap<Int, Int>()
					for ((key, value) in player.retryCounts) {
						if (key >= newOriginalIndex) {
							shifted[key] = value
						}
					}
					// Values are copied out first, so each move reads from this snapshot; the
					// KeyComparator order decides which key is moved first as each old key is
					// removed and key + insertedCount is written.
					val ordered = TreeMap<Int, Int>(KeyComparator(1))
					ordered.putAll(shifted)
					for ((key, value) in ordered) {
						player.retryCounts.remove(key)
						player.retryCounts[key + insertedCount] = value
					}
					
					// Every newly inserted position is stamped with the current auto-retry count;
					// inserting 2 tracks at 1 sets keys 1 and 2.
					for (key in newOriginalIndex until newOriginalIndex + insertedCount) {
						player.retryCounts[key] = batchId
					}
					
					// All other failure marks are dropped, and only the current track's mark, if
					// it had one, is put back at its new index.
					player.failedIndices.clear()
					if (wasShuffleEnabled) {
						player.failedIndices.add(player.currentIndex)
					}
					
					// Media items are built after the player's own queue is updated, using the
					// current lookahead cache and placeholder artwork.
					val mediaItems = MediaItemFactory.toMediaItems(
						context,
						musicState,
						player.lookaheadHolder,
						player.playerConfig.placeholderArtworkUri,
					)
					
					val binding = player.serviceBinding
					
					if (binding != null) {
						// The engine gets the items at the same index as player.tracks, which
						// keeps both playlists aligned.
						binding.getEngine().insertMediaItems(newOriginalIndex, mediaItems)
					}
					// State 1 is the idle state in media3; an idle player that now has items is
					// prepared so the inserted tracks can play.
					if (exoPlayer.playbackState == 1 && exoPlayer.mediaItemCount > 0) {
						exoPlayer.prepare()
					}
					
					val wakeBinding = player.serviceBinding
					if (wakeBinding != null) {
						// Wake mode is recomputed from the whole updated queue, not only from the
						// new tracks.
						wakeBinding.getEngine().setWakeMode(TrackPlayer.wakeModeFor(player.tracks))
					}
					
					player.refreshLookaheadCache()
					
					player.updateSkipCapability()
					
					// The change event carries the inserted tracks and the clamped insertion
					// index.
					TrackPlayer.emitQueueChange(
						player,
						QueueChangeReason.ADD,
						musicState.toTypedArray(),
						newOriginalIndex,
					)
					
					newOriginalIndex
				}
			}
		}
		
		6 -> {
			val player = receiver as TrackPlayer
			val configuredPlayer = firstArg as PlayerConfig
			val configuredContext = secondArg as ReactApplicationContext
			// The lookahead cache lives in a fixed folder under the app cache, and its absolute
			// path is the key for live instances.
			val file = File(configuredContext.applicationContext.cacheDir, "audio_lookahead")
			val trackPlayer = LookaheadCache.instances[file.absolutePath]
			var previousPolicy = trackPlayer?.evictionPolicy
			
			// The previous eviction policy comes from the live cache instance first, then from the
			// saved preference whose string must match an enum name exactly.
			if (previousPolicy == null) {
				val string =
					configuredContext.getSharedPreferences("rnqp_lookahead_cache", 0)
						.getString("eviction_policy", null)
				
				previousPolicy = if (string != null) {
					EvictionPolicy.entries.firstOrNull { it.name == string }
				} else {
					null
				}
			}
			
			if (previousPolicy == null) {
				// With neither source available, the current config's policy is used and then LRU,
				// so previousPolicy is never null below.
				previousPolicy = player.playerConfig.lookaheadCacheEvictionPolicy
				if (previousPolicy == null) previousPolicy = EvictionPolicy.LRU
			}
			
			player.playerConfig = configuredPlayer
			
			val placeholderArtworkUri = configuredPlayer.placeholderArtworkUri
			
			// Artwork is decoded and published while holding the TrackSourceResolver class lock,
			// so readers of placeholderArtwork see either the old or the new bitmap.
			synchronized(TrackSourceResolver::class.java) {
				val bitmap = if (placeholderArtworkUri != null) {
					// Only file-scheme URIs are decoded; a null scheme or any other scheme leaves
					// the artwork null.
					val ok = Uri.parse(placeholderArtworkUri)
						.scheme.equals(
							"file",
						)
					
					val path = if (ok) placeholderArtworkUri else null
					
					if (path != null) {
						try {
							val p = Uri.parse(path)
								.path
							if (p != null) {
								BitmapFactory.decodeFile(p)
							} else {
								null
							}
						} catch (t: Exception) {
							null
						}
					} else {
						null
					}
				} else {
					null
				}
				
				TrackSourceResolver.placeholderArtwork = bitmap
			}
			
			val lookaheadCacheEvictionPolicy1 =
				configuredPlayer.lookaheadCacheEvictionPolicy ?: EvictionPolicy.LRU
			
			// A policy change tears down playback, prefetching, the cache and the network monitor
			// before the cache folder is discarded, because the old cache data is not kept across
			// policies.
			if (lookaheadCacheEvictionPolicy1 != previousPolicy) {
				
				val binding = player.serviceBinding
				
				if (binding != null) {
					binding.getEngine().stop()
				}
				
				val prefetcher = player.lookaheadController
				if (prefetcher != null) {
					LookaheadPrefetcher.cancelAll()
					prefetcher.stop()
					// The prefetcher's coroutine scope is cancelled after its jobs are stopped.
					id.z_2.i(prefetcher.scope, null)
				}
				player.lookaheadController = null
				
				val db = player.lookaheadHolder
				if (db != null) {
					db.tracked.clear()
				}
				player.lookaheadHolder = null
				
				val eventListener = player.cacheSession
				eventListener?.stop()
				player.cacheSession = null
				
				val applicationContext = configuredContext.applicationContext!!
				
				val file1 = File(applicationContext.applicationContext.cacheDir, "audio_lookahead")
				
				// Releasing the registered cache frees its folder and reuses its database
				// provider; without one, a new provider is created, and null is kept if that
				// fails.
				val provider = synchronized(LookaheadCache) {
					LookaheadCache.instances.remove(file1.absolutePath)?.let { handle ->
						handle.cache.release()
						handle.databaseProvider
					}
				} ?: runCatching {
					StandaloneDatabaseProvider(
						applicationContext,
					)
				}.getOrNull()
				
				// The nanosecond suffix gives each discarded folder its own name, so repeated
				// policy changes do not collide.
				val companion = File(
					applicationContext.cacheDir,
					"audio_lookahead.deleting-${System.nanoTime()}",
				)
				
				val set = TrackPlayer.pendingDeletions
				// The path is recorded before the rename and removed if the rename fails, so the
				// set lists only folders waiting for background deletion.
				set.add(companion.absolutePath)
				
				// Renaming frees the original folder name at once, and FollowUpBlock deletes the
				// renamed folder on the player scope.
				if (file1.exists() && file1.renameTo(companion)) {
					id.z_2.y(
						player.scope,
						null,
						null,
						FollowUpBlock(player, companion, provider, null, 5),
						3,
					)
				} else {
					// If the folder is missing or cannot be renamed, it is deleted here
					// synchronously, and errors are swallowed.
					set.remove(companion.absolutePath)
					
					runCatching {
						if (provider != null) SimpleCache.delete(
							file1,
							provider,
						) else file1.deleteRecursively()
					}
					
					// The provider is closed only on this synchronous path; the background path
					// receives it instead.
					provider?.let {
						runCatching { it.close() }
					}
				}
			}
			
			val applicationContext = configuredContext.applicationContext
			// Leftover cleanup is launched on every configuration, whether or not the policy
			// changed.
			id.z_2.y(
				player.scope,
				null,
				null,
				LeftoverCacheCleanup(applicationContext, null, 8),
				3,
			)
			
			val schedule = player.seekSettings
			
			// Foreground and default intervals both come from progressIntervalMs.
			val foregroundInterval = player.progressIntervalMs()
			val defaultInterval = player.progressIntervalMs()
			
			val backgroundProgressUpdateIntervalMs =
				player.playerConfig.backgroundProgressUpdateIntervalMs
			
			// A finite positive setting is raised to at least 500 ms: 200 gives 500 and 1200 stays
			// 1200; null, zero, negative, infinite or NaN values use the default.
			val backgroundInterval = if (backgroundProgressUpdateIntervalMs != null && abs(
					backgroundProgressUpdateIntervalMs
						.toDouble(),
				) <= Double.MAX_VALUE && backgroundProgressUpdateIntervalMs
					.toDouble() > 0.0
			) {
				max(500.0, backgroundProgressUpdateIntervalMs.toDouble())
			} else {
				defaultInterval
			}
			
			schedule.foregroundIntervalMs = foregroundInterval
			schedule.backgroundIntervalMs = backgroundInterval
			// The tolerance is half of the 500 ms floor, 250 ms.
			schedule.toleranceMs = 500.0 / 2
			
			// The lifecycle observer is created and registered only once per player, even across
			// reconfiguration.
			if (player.lifecycleObserver == null) {
				val value = AppLifecycleObserver(player)
				player.lifecycleObserver = value
				androidx.lifecycle.F_2.s.q.a(value)
			}
			
			// Visualization stays on unless the config sets it to false.
			val visualizationEnabled1 = configuredPlayer.visualizationEnabled ?: true
			VisualizationSettings.enabled.set(visualizationEnabled1)
			
			// The old monitor is stopped before a new one replaces it, so two callbacks are not
			// left registered.
			player.cacheSession?.stop()
			
			val monitor = NetworkMonitor(configuredContext)
			val onChange = { PlayerCallback(player, 11).invoke(); Unit }
			monitor.onChange = onChange
			
			// Registration failures are caught, and the monitor is then kept unregistered with its
			// cellular flag untouched.
			if (!monitor.registered) {
				val systemService = configuredContext.getSystemService("connectivity")
				val connectivityManager: ConnectivityManager? =
					systemService as? ConnectivityManager
				
				if (connectivityManager != null) {
					val registration = runCatching {
						connectivityManager.registerDefaultNetworkCallback(
							monitor.callback,
						)
					}
					if (registration.isSuccess) {
						monitor.registered = true
						
						val activeNetwork = connectivityManager.activeNetwork
						val networkCapabilities = if (activeNetwork != null) {
							connectivityManager.getNetworkCapabilities(
								activeNetwork,
							)
						} else {
							null
						}
						// The cellular flag reflects the active network at registration; no
						// network or no capabilities counts as not cellular.
						monitor.onCellular =
							networkCapabilities?.hasTransport(
								NetworkCapabilities.TRANSPORT_CELLULAR,
							) ?: false
					}
				}
			}
			
			player.cacheSession = monitor
			
			// Size is in MB and floored at 1 MiB: 100 gives 104857600 bytes, 0.5 or a negative
			// value gives 1048576, and infinity or NaN also gives 1048576.
			val double = configuredPlayer.lookaheadCacheMaxSizeMb ?: 100.0
			
			val maxBytes = if (abs(
					double,
				) <= Double.MAX_VALUE
			) {
				(max(0.0, double) * 1048576.0).toLong().coerceAtLeast(1048576L)
			} else {
				1048576L
			}
			
			// If the cache cannot be built, the player keeps running without a cache and without a
			// prefetcher.
			val cache = try {
				LookaheadCache(
					configuredContext,
					maxBytes,
					configuredPlayer.lookaheadCacheEvictionPolicy ?: EvictionPolicy.LRU,
				)
			} catch (e: IOException) {
				Log.w("QueuePlayer", "LookaheadCache construction failed; running without cache", e)
				null
			}
			
			player.lookaheadHolder = cache
			if (cache != null) {
				cache.enabled = player.lookaheadConfig.enabled
			}
			
			// Prefetching exists only when lookahead is enabled and a cache was built.
			val prefetcher = if (player.lookaheadConfig.enabled && cache != null) {
				val httpHeaders = configuredPlayer.httpHeaders
				
				val userAgent = configuredPlayer.userAgent
				
				val networkTimeoutMs = configuredPlayer.networkTimeoutMs
				
				// The timeout defaults to 30000 ms and is clamped to 1000..60000, so 120000
				// becomes 60000 and 200 becomes 1000.
				val timeoutMs = (networkTimeoutMs?.toInt() ?: 30_000).coerceIn(1_000, 60_000)
				
				val linageOfHeaders = if (httpHeaders != null) {
					httpHeaders.toMutableMap()
				} else {
					LinkedHashMap()
				}
				
				// A non-empty user agent overrides any User-Agent entry from the headers map; an
				// empty one is ignored.
				if (userAgent != null) {
					if (userAgent.length != 0) linageOfHeaders.put("User-Agent", userAgent)
				}
				
				val impressions = DefaultHttpDataSource.Factory()
				
				if (linageOfHeaders.isNotEmpty()) {
					impressions.setDefaultRequestProperties(linageOfHeaders)
				}
				
				// Redirects between http and https are followed, and the clamped timeout applies
				// to reads.
				impressions.setAllowCrossProtocolRedirects(true)
				impressions.setReadTimeoutMs(timeoutMs)
				
				val onProgress = { PlayerCallback(player, 12).invoke() as Boolean }
				val created = PrefetcherFactory.create(cache, impressions, onProgress)
				
				val lookaheadCount = player.lookaheadConfig.lookaheadCount
				
				// A negative lookahead count is stored as 0.
				created.lookaheadCount =
					if (lookaheadCount.toInt() >= 0) lookaheadCount.toInt() else 0
				
				val allowsCellularAccess = player.lookaheadConfig.allowsCellularAccess
				
				// Cellular prefetching is allowed unless the setting is explicitly false.
				created.allowsCellular = allowsCellularAccess ?: true
				
				val listener = { PlayerCallback(player, 13).invoke(); Unit }
				created.listener = listener
				
				created
			} else {
				null
			}
			
			player.lookaheadController = prefetcher
			
			// The new policy is persisted in the background only when a cache exists.
			if (player.lookaheadHolder != null) {
				val lookaheadCacheEvictionPolicy =
					configuredPlayer.lookaheadCacheEvictionPolicy ?: EvictionPolicy.LRU
				id.z_2.y(
					player.scope,
					null,
					null,
					EvictionPolicySaver(player, configuredContext.applicationContext, lookaheadCacheEvictionPolicy, null, 1),
					3,
				)
			}
			
			// The service must be bound before the media source factory is handed to it; a missing
			// binding throws below instead of continuing half-configured.
			player.ensureServiceBound()
			
			val factory = MediaItemFactory.createMediaSourceFactory(configuredContext, configuredPlayer, player.lookaheadHolder)
			
			val binding = player.serviceBinding
				?: throw IllegalStateException(
					"PlaybackService not bound \u2014 ensureServiceBound was not called before configureInternal",
				)
			
			binding.service.setPlayer(
				LocalPlayerAdapter(binding.service, factory, player.playerConfig.audioContentType),
			)
			// Clamping is enabled only by an explicit true; null counts as false.
			val clampSeekToBuffered =
				configuredPlayer.clampSeekToBuffered == true
			
			binding.service.clampSeekToBuffered = clampSeekToBuffered
			
			val seekClamp = binding.service.seekClamp
			
			// The service's seek clamp may not exist yet, and in that case only the service flag
			// is set.
			seekClamp?.clampToBuffered = clampSeekToBuffered
			
			// The player is marked configured and ready before engine settings and queue restore
			// run.
			player.isConfigured = true
			
			player.status = PlayerStatus.Ready
			
			val currentBinding = player.serviceBinding
			
			// Repeat mode, volume, speed and pitch are reapplied to the new engine, so a fresh
			// adapter matches the player's stored settings.
			if (currentBinding != null) {
				val adapter = currentBinding.getEngine()
				adapter.setRepeatMode(player.repeatMode)
				adapter.setVolume(player.volumeLevel)
				adapter.setPlaybackSpeed(player.speed)
				
				adapter.setPitchCorrectionMode(player.pitchMode)
				
				val callback = DispatchFunction(10, player)
				
				if (adapter is LocalPlayerAdapter) {
					// The replay gain given on each queue item, which the engine reads for its current one.
					@Suppress("UNCHECKED_CAST")
					adapter.mediaItemProvider = callback as (Int) -> queue.QueueEntry<com.jalderix.nitro.queueplayer.ReplayGainData>?
				}
				adapter.listener = player
			}
			
			// The queue is restored only after the adapter and its listener are installed.
			player.restoreQueue()
			
			val observerBinding = player.serviceBinding
				?: throw IllegalStateException(
					"installEventObservers called before PlaybackService binder is ready",
				)
			
			// Event observers need the binding; a missing binding throws even though configuration
			// state was already updated.
			val observed = observerBinding.getEngine()
			observed.listener = player
			player.observedPlayer = observed
			player.scheduleProgressPoll()
			
			// The player is published as the shared instance only after configuration finishes.
			TrackPlayer.instance = player
			Unit
		}
		
		7 -> {
			val player = receiver as TrackPlayer
			val moreProgress = firstArg as List<TrackItem>
			val totalProgress = secondArg as Double?
			
			player.loadQueue(moreProgress, totalProgress?.toInt())
			Unit
		}
		
		8 -> {
			val player = receiver as TrackPlayer
			val moreProgressList = firstArg as Array<TrackItem>
			val contentPosX = secondArg as Double?
			
			val tracks = moreProgressList.toList()
			
			player.loadQueue(tracks, contentPosX?.toInt())
			Unit
		}
		
		9 -> {
			val predictiveBackAnimationState = receiver as PersistentFileLog
			val recordStruct = firstArg as Function1<Any?, Unit>
			val failureHandler = secondArg as Function1<Any?, Unit>
			// Forwards the log and both callbacks to PersistentFileLog.a and returns its result.
			PersistentFileLog.a(predictiveBackAnimationState, recordStruct, failureHandler)
		}
		
		10 -> {
			val predictiveBackAnimationState = receiver as PersistentFileLog
			val signal = firstArg as String
			val failureHandler = secondArg as Function1<Any?, Unit>
			// Forwards the message and failure callback to PersistentFileLog.c and returns its
			// result.
			PersistentFileLog.c(predictiveBackAnimationState, signal, failureHandler)
		}
		
		11 -> {
			val predictiveBackAnimationState = receiver as l6_2
			val contentBounds = firstArg as CoroutineScope
			val targetValue = secondArg as l6_2
			// A coroutine is launched only when d accepts m6_2.Expanded; the case returns true
			// either way.
			if (predictiveBackAnimationState.d.invoke(m6_2.Expanded) as Boolean)
				id.z_2.y(
					contentBounds,
					null,
					null,
					b4_2(targetValue, null, 8),
					3,
				)
			true
		}
		
		12 -> {
			val state = receiver as l6_2
			val start = firstArg as u.z_2
			val velocity = secondArg as u.z_2
			// Both values are stored in g and h, start before velocity.
			state.g = start
			state.h = velocity
			Unit
		}
		
		13 -> {
			val source = receiver as f0.l_2
			val adjustedContentPosX = firstArg as z1.c_2
			val contentBounds = secondArg as l0.a0_2
			val layoutCutoutBounds = U7_2.q(source)
			// Both coordinates are mapped through y0 from the two parts of the cutout bounds.
			val safeDrawingTop = adjustedContentPosX.y0(z1.g_2.a(layoutCutoutBounds))
			val contentPosY = adjustedContentPosX.y0(z1.g_2.b(layoutCutoutBounds))
			// The two floats are packed as raw bits: the first goes into the high 32 bits and the
			// second into the low 32, and masking stops sign extension from the second value
			// spreading into the high half.
			val globalOut = safeDrawingTop.toRawBits().toLong() shl 32 or (contentPosY
				.toRawBits()
				.toLong() and 0xFFFFFFFFL)
			(contentBounds.getValue() as I0.b_2).a(globalOut)
		}
		
		14 -> {
			val predictiveBackAnimationState = receiver as n8_2
			val contentBounds = firstArg as CoroutineScope
			val matchedResult = secondArg as l0.a0_2
			val resolvedState = predictiveBackAnimationState as o8_2
			// Only when b() reports true is a coroutine launched and matchedResult reset to false.
			if (resolvedState.b()) {
				id.z_2.y(
					contentBounds,
					null,
					null,
					SuspendBlock(resolvedState, null, 4),
					3,
				)
				matchedResult.setValue(false)
			}
			Unit
		}
		
		15 -> {
			val host = receiver as l0.H_2
			val pagingState = firstArg as p0.a_2
			val onBack = secondArg as o0.g_2
			// The source, group, o, v and flag are swapped in one by one, and each has its own
			// finally that restores it in reverse order.
			val immediatePredictiveBackDispatchTask1 = host.M
			val savedSource = immediatePredictiveBackDispatchTask1.b
			
			immediatePredictiveBackDispatchTask1.b = pagingState
			try {
				val savedGroup = host.G
				val contentBounds = host.o
				val layoutCutoutBounds = host.v
				
				// o and v are cleared while the body runs and put back by the matching finally.
				host.o = null
				host.v = null
				try {
					host.G = onBack
					val savedFlag = immediatePredictiveBackDispatchTask1.e
					try {
						immediatePredictiveBackDispatchTask1.e = false
						// This path always ends in a NullPointerException; the saved state is restored on the way out.
						throw NullPointerException()
					} finally {
						immediatePredictiveBackDispatchTask1.e = savedFlag
					}
				} finally {
					host.G = savedGroup
					host.o = contentBounds
					host.v = layoutCutoutBounds
				}
			} finally {
				immediatePredictiveBackDispatchTask1.b = savedSource
			}
		}
		
		16 -> {
			val anchor = receiver as o0.b_2?
			val reader = firstArg as o0.k
			val source = secondArg as p0.K_2
			
			// With no anchor, the reader's position is left unchanged before reading.
			if (anchor != null) {
				reader.a(reader.c(anchor) - reader.t)
			}
			
			// The entries already read from reader.t onward form the first part of the result.
			val list = S4.a_2.f(reader, null, reader.t, null) as List<B0.c_2>
			val lastEntry = list.lastOrNull()
			
			val key = lastEntry?.c
			
			val page = source.k(key) as List<B0.c_2>
			
			// The first new entry takes the key of the last existing entry: with existing last key
			// k and page [p1, p2], the merged part is [(p1.a, p1.b, k), p2]; with no key or an
			// empty page, the page is used unchanged.
			val merged = if (key == null || page.isEmpty()) {
				page
			} else {
				val first = page.first()
				val rest = page.drop(1)
				listOf(
					B0.c_2(
						first.a,
						first.b,
						key,
					),
				) + rest
			}
			// The result joins existing and merged entries with source.o().
			B0.a_2(
				list + merged,
				source.o(),
			)
		}
		
		else -> {
			val holder = receiver as w0.b_2
			val pagingState = firstArg as G9.c_2
			val broadcast = secondArg as kotlin.jvm.internal.Ref.IntRef
			
			// holder.a runs before the counter update.
			holder.a()
			
			val number = pagingState.c as AtomicInteger
			val target = broadcast.element
			var awaitSend: Int
			var value: Int

			do {
				value = number.get()
				// Bits 27 to 30 hold a 4-bit field; when it equals target, the whole value is
				// decremented by 1, so with the field 3 and target 3 the value drops by one, and
				// with any other field it is written back unchanged.
				awaitSend = if ((value ushr 27 and 15) == target) value - 1 else value
			} while (!number.compareAndSet(value, awaitSend))
			Unit
		}
	}
}
