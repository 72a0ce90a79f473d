package com.jalderix.nitro.queueplayer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.launch
import search.MediaSearchRequests
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Library-aware [MediaLibraryService.MediaLibrarySession.Callback]: serves browse and
 * search content for Android Auto / Wear / assistant controllers, counts their
 * connections, and routes search and media-id playback requests to the service.
 */
class QueueLibraryCallback(private val environment: PlayerSession2) :
    MediaLibraryService.MediaLibrarySession.Callback {

    /**
     * Volatile so this once-only flag, once set on one thread, is seen by callbacks running on
     * other threads.
     */
    @Volatile
    private var iconWarningLogged = false

    @Volatile
    private var tabCapWarningLogged = false

    /**
     * Counts connected controllers from trustedAutoPackages. Going from 0 to 1 triggers
     * onFirstAutoControllerConnected, and going from 1 to 0 triggers the autoDisconnected host
     * callback.
     */
    private val connectionCount = AtomicInteger(0)

    /**
     * Node ids already warned about in capBrowseItems. Ids are never removed, so each node warns
     * at most once for the life of this callback.
     */
    private val truncatedNodes: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * Cap a browse node's item count at [CARPLAY_ITEM_COUNT_CAP]. Items above the
     * cap are unreachable through browse, so large catalogs need a hierarchical
     * browse (A-Z / by-artist).
     */
    private fun capBrowseItems(id: String, items: List<BrowseItem>): List<BrowseItem> {
        // Exactly 500 items pass through untouched, while 600 items come back as the first 500.
        if (items.size <= CARPLAY_ITEM_COUNT_CAP) return items
        // Warn once per node so repeated browses don't flood logcat.
        if (truncatedNodes.add(id)) {
            Log.w(
                "QueuePlayer.Auto",
                "Browse node '$id' returned ${items.size} items, over the " +
                    "$CARPLAY_ITEM_COUNT_CAP per-node cap (CarPlay " +
                    "CPListTemplate.maximumItemCount; Android Auto requests whole " +
                    "nodes). Truncating to the first $CARPLAY_ITEM_COUNT_CAP — use " +
                    "a hierarchical browse (A-Z / by-artist) for larger catalogs.",
            )
        }
        return items.take(CARPLAY_ITEM_COUNT_CAP)
    }

    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): MediaSession.ConnectionResult {
        // Only packages in trustedAutoPackages are counted and can trigger a headless wake. Every
        // other controller skips straight to building the connection result.
        if (controller.packageName in trustedAutoPackages) {
            // getAndIncrement returns the value before the increment, so previousCount == 0 marks
            // the first trusted connection.
            val previousCount = connectionCount.getAndIncrement()
            // Kept in step with connectionCount, and onDisconnected decrements both.
            AutoConnections.count.incrementAndGet()

            // Wake the service headlessly so the host can start without a React context.
            val packageName = controller.packageName
            val service = environment.service
            if (service.isReactContextAlive()) {
                Log.i(
                    "QueuePlayer.Service",
                    "selfWakeForHeadlessClient($packageName) skipped — React context already alive",
                )
            } else {
                val now = System.currentTimeMillis()
                val lastWake = service.lastHeadlessWakeAt
                val sinceLast = now - lastWake
                // A lastWake of 0 means no wake has happened yet. Otherwise a wake within 30000 ms
                // of the previous one is skipped: a connect 12000 ms later is rate-limited, one
                // 31000 ms later wakes again.
                if (lastWake > 0L && sinceLast < 30000L) {
                    Log.i(
                        "QueuePlayer.Service",
                        "selfWakeForHeadlessClient($packageName) rate-limited (${sinceLast}ms since last)",
                    )
                } else {
                    // The timestamp is stored before startService, so a start that throws below
                    // still counts toward the 30 s window.
                    service.lastHeadlessWakeAt = now
                    Log.i("QueuePlayer.Service", "selfWakeForHeadlessClient($packageName)")
                    val intent = Intent(service, PlaybackService::class.java)
                    intent.action = "com.jalderix.nitro.queueplayer.HEADLESS_WAKE"
                    intent.putExtra("wakePackage", packageName)
                    // Both failures are logged and swallowed, so a refused start never fails the
                    // connection, and the controller is still accepted below.
                    try {
                        service.startService(intent)
                    } catch (e: IllegalStateException) {
                        Log.w(
                            "QueuePlayer.Service",
                            "selfWakeForHeadlessClient($packageName) blocked by background-start rules",
                            e,
                        )
                    } catch (e: SecurityException) {
                        Log.w(
                            "QueuePlayer.Service",
                            "selfWakeForHeadlessClient($packageName) denied by SecurityException",
                            e,
                        )
                    }
                }
            }

            // First trusted controller connected.
            if (previousCount == 0) {
                // Launched on serviceScope, so onConnect returns without waiting for it.
                val firstService = environment.service
                firstService.serviceScope.launch {
                    firstService.onFirstAutoControllerConnected()
                }
            }
        }

        // Every controller, trusted or not, is accepted with the default session and library
        // commands.
        val builder = MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS)

        val hybrid = environment.service.queuePlayer
        // Without a queuePlayer the builder's default player commands stay in place. With one,
        // they follow the track player's skip capability.
        if (hybrid != null) {
            // Requires player to be a TrackPlayer; any other type makes this cast throw during
            // connect.
            val capability = (hybrid.player as TrackPlayer).skipCapability
            builder.setAvailablePlayerCommands(
                PlaybackService.buildPlayerCommands(capability)
            )
        }

        return builder.build()
    }

    override fun onDisconnected(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ) {
        if (controller.packageName in trustedAutoPackages) {
            // Capture the pre-decrement value to detect the 1 → 0 transition
            // (last trusted controller gone); clamp at 0 on underflow.
            val before = connectionCount.get()
            val after = connectionCount.decrementAndGet()
            when {
                after < 0 -> {
                    // A disconnect that would leave the count at -1 resets it to 0, so the next
                    // trusted connect is again treated as the first.
                    connectionCount.set(0)
                }
                before > 0 && after == 0 -> {
                    // Nothing runs if no autoDisconnected callback is registered.
                    environment.service.hostCallbacks.autoDisconnected.value?.invoke()
                }
            }
            // Clamped the same way, so AutoConnections.count never goes below 0.
            AutoConnections.count.updateAndGet { (it - 1).coerceAtLeast(0) }
        }
        super.onDisconnected(session, controller)
    }

    companion object {
        /** Controllers counted as Android Auto / Wear / assistant clients. */
        private val trustedAutoPackages = setOf(
            "com.google.android.projection.gearhead",
            "com.google.android.wearable.app",
            "com.google.android.googlequicksearchbox",
            "com.google.android.carassistant",
        )

        /**
         * Per-node item limit that capBrowseItems applies to non-root browse nodes.
         */
        private const val CARPLAY_ITEM_COUNT_CAP = 500

        /**
         * Limit on the number of section tabs returned for the root in onGetChildren.
         */
        private const val ANDROID_AUTO_TAB_CAP = 4
    }

    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // Only the first item without a localConfiguration (no playable URI) is treated as a
        // request. Lists where every item has one fall through to the default handling.
        val item = mediaItems.firstOrNull {
            it.localConfiguration == null
        }
        if (item != null) {
            val rc = item.requestMetadata
            // An empty search query counts as none, so the media-id path is tried next.
            val query = rc.searchQuery?.takeIf { it.isNotEmpty() }
            if (query != null) {
                // Search without immediate playback.
                val future = environment.prepareFromSearch(
                    MediaSearchRequests.fromExtras(rc.extras, query),
                    false,
                )
                // Resolved items start at index 0 with no start position; the caller's startIndex
                // and startPositionMs are not used.
                return Futures.transform(
                    future,
                    { items: List<MediaItem> ->
                        MediaSession.MediaItemsWithStartPosition(items, 0, C.TIME_UNSET)
                    },
                    MoreExecutors.directExecutor(),
                )
            }
            // Play-by-id: fire-and-forget on the service scope so the binder
            // thread that called us doesn't wait on the playback start.
            val mediaId = item.mediaId
            if (mediaId.isNotEmpty()) {
                val service = environment.service
                service.serviceScope.launch {
                    service.playFromMediaId(mediaId)
                }
                // This empty result with INDEX_UNSET returns at once, and playback is left to
                // playFromMediaId.
                return Futures.immediateFuture(
                    MediaSession.MediaItemsWithStartPosition(
                        emptyList(),
                        C.INDEX_UNSET,
                        C.TIME_UNSET,
                    ),
                )
            }
        }
        // Reached when every item has a localConfiguration, or the first one without has neither a
        // query nor a media id.
        return super.onSetMediaItems(mediaSession, controller, mediaItems, startIndex, startPositionMs)
    }

    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> {
        val item = mediaItems.firstOrNull {
            it.localConfiguration == null
        }
        if (item != null) {
            val rc = item.requestMetadata
            var query = rc.searchQuery
            // Same rule as onSetMediaItems: an empty query is treated as absent.
            if (query?.isEmpty() == true) {
                query = null
            }

            // Unlike onSetMediaItems, prepareFromSearch is asked to start playing (true).
            if (query != null) {
                // Search request with immediate playback.
                val future = environment.prepareFromSearch(
                    MediaSearchRequests.fromExtras(rc.extras, query),
                    true,
                )
                return Futures.transform(
                    future,
                    { items: List<MediaItem> -> items.toMutableList() },
                    MoreExecutors.directExecutor(),
                )
            }

            // Direct-id path: resolve the media id on the service scope and
            // cancel the job if the caller cancels the future.
            val mediaId = item.mediaId
            if (mediaId.isNotEmpty()) {
                val service = environment.service
                val future = SettableFuture.create<List<MediaItem>>()
                val job = service.serviceScope.launch {
                    try {
                        // Any exception from resolveMediaItems fails the future instead of
                        // escaping into serviceScope.
                        future.set(service.resolveMediaItems(mediaId))
                    } catch (e: Exception) {
                        future.setException(e)
                    }
                }
                future.addListener(
                    { if (future.isCancelled) job.cancel() },
                    MoreExecutors.directExecutor(),
                )
                return Futures.transform(
                    future,
                    { items: List<MediaItem> -> items.toMutableList() },
                    MoreExecutors.directExecutor(),
                )
            }
        }

        return super.onAddMediaItems(mediaSession, controller, mediaItems)
    }

    override fun onMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        intent: Intent,
    ): Boolean {
        // With no remoteCommandHandler, false is returned and the session falls back to its
        // default media-button handling.
        val handler = environment.service.remoteCommandHandler ?: return false
        return handler.onMediaButton(intent, RemoteCommandDeduper.Channel.SESSION_KEY)
    }

    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        isForPlayback: Boolean,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // Resumption always offers nothing to restore, whatever isForPlayback is.
        return Futures.immediateFuture(
            MediaSession.MediaItemsWithStartPosition(
                emptyList(),
                C.INDEX_UNSET,
                C.TIME_UNSET,
            ),
        )
    }

    // region: ---------- Android Auto / Automotive / Wear browse + search

    /**
     * Page children for [parentId] from the service's browse cache.
     *
     * Return paths:
     * 1. **Root with snapshot present** → the section tabs, capped at
     *    [ANDROID_AUTO_TAB_CAP]. Empty result → error -3.
     * 2. **Root with snapshot absent** → requests the snapshot and returns a
     *    loading item.
     * 3. **Non-root with snapshot absent** → requests the snapshot and returns
     *    an empty list.
     * 4. **Non-root id that is neither the root nor a known section** → fetches
     *    the children asynchronously on the service scope.
     * 5. Otherwise → slices the snapshot by [parentId], capped at
     *    [CARPLAY_ITEM_COUNT_CAP].
     */
    override fun onGetChildren(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        val gate = environment.service.browseCache
        val snapshot = gate.snapshot.get()

        // The fixed root id is handled before the shared snapshot check, so a root browse gets a
        // placeholder rather than an empty list.
        if (parentId == "rnqp.root") {
            if (snapshot == null) {
                environment.requestSnapshot(parentId)
                return Futures.immediateFuture(
                    LibraryResult.ofItemList(
                        ImmutableList.of<MediaItem>(
                            BrowseItemMapper.toMediaItem(
                                BrowseItem("rnqp.root.loading", "Loading library…", null, null, false, false),
                            ),
                        ),
                        params,
                    ),
                )
            }
            // Paged by snapshot.rootId rather than parentId. The tab cap applies after paging, so
            // a page holding 6 sections is cut to the first 4.
            val paged = gate.children(page, pageSize, snapshot.rootId)
            // Android Auto shows at most 4 top tabs.
            val capped = if (paged.size > ANDROID_AUTO_TAB_CAP) {
                // Warn once per callback instance.
                if (!tabCapWarningLogged) {
                    tabCapWarningLogged = true
                    Log.w(
                        "QueuePlayer.Auto",
                        "BrowseSnapshot has ${paged.size} sections; Android " +
                            "Auto caps top-tabs at $ANDROID_AUTO_TAB_CAP. " +
                            "Truncating to the first $ANDROID_AUTO_TAB_CAP. " +
                            "Fold extras via in-tab drilldown for full coverage.",
                    )
                }
                paged.take(ANDROID_AUTO_TAB_CAP)
            } else {
                paged
            }
            if (capped.isEmpty()) {
                return Futures.immediateFuture(LibraryResult.ofError<ImmutableList<MediaItem>>(-3))
            }
            // Android Auto has no tab-icon API; log once if any section sets one.
            if (!iconWarningLogged) {
                // Checks every section, not just the capped ones, and stops checking once the
                // message has been logged.
                val iconSet = snapshot.sections.any { section -> section.icon != null }
                if (iconSet) {
                    iconWarningLogged = true
                    Log.i(
                        "QueuePlayer.Auto",
                        "BrowseSection.icon set on one or more sections " +
                            "but Android Auto exposes no tab-icon API " +
                            "(androidx/media#646). Icons render on " +
                            "CarPlay only; AA shows section titles as " +
                            "text-only tabs.",
                    )
                }
            }
            return Futures.immediateFuture(
                LibraryResult.ofItemList(
                    ImmutableList.copyOf(capped.map { BrowseItemMapper.toMediaItem(it) }),
                    params,
                ),
            )
        }

        // Non-root with snapshot absent: request it and return an empty list.
        if (snapshot == null) {
            // Non-root browse before any snapshot exists: the snapshot is requested and the
            // browser gets an empty list for now.
            environment.requestSnapshot(parentId)
            return Futures.immediateFuture(
                LibraryResult.ofItemList(
                    ImmutableList.of(),
                    params,
                ),
            )
        }

        // Read again rather than reusing snapshot, so the root-id check uses whatever is stored
        // now.
        val currentSnapshot = gate.snapshot.get()
        // Nodes that are neither the root nor found by gate.section are fetched live. Their results
        // are capped, then paged the same way as search results.
        if (currentSnapshot?.rootId != parentId && gate.section(parentId) == null) {
            // Unknown node: fetch its children on the service scope and cancel
            // the job if the caller cancels the future.
            val service = environment.service
            val future = SettableFuture.create<List<BrowseItem>>()
            val job = service.serviceScope.launch {
                try {
                    // Exceptions from fetchChildren fail the future rather than the coroutine.
                    future.set(service.fetchChildren(parentId))
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            future.addListener(
                { if (future.isCancelled) job.cancel() },
                MoreExecutors.directExecutor(),
            )
            return Futures.transform(
                future,
                { items: List<BrowseItem> ->
                    val paged = pageOf(capBrowseItems(parentId, items), page, pageSize)
                    LibraryResult.ofItemList(
                        ImmutableList.copyOf(paged.map { BrowseItemMapper.toMediaItem(it) }),
                        params,
                    )
                },
                MoreExecutors.directExecutor(),
            )
        }

        // Known node: slice the snapshot by parentId, capped per node.
        val capped = capBrowseItems(parentId, gate.children(page, pageSize, parentId))
        return Futures.immediateFuture(
            LibraryResult.ofItemList(
                ImmutableList.copyOf(capped.map { BrowseItemMapper.toMediaItem(it) }),
                params,
            ),
        )
    }

    /**
     * Resolve the root node and advertise content-style and search support.
     */
    override fun onGetLibraryRoot(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> {
        val root = environment.rootMediaItem()
        // Hint parameters tell Android Auto / Wear OS how to lay out the tree.
        val hints = Bundle().apply {
            putBoolean(
                "android.media.browse.CONTENT_STYLE_SUPPORTED",
                true,
            )
            putInt(
                "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT",
                1,
            )
            putInt(
                "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT",
                1,
            )
            putBoolean(
                "android.media.browse.SEARCH_SUPPORTED",
                true,
            )
        }
        // The caller's params are not echoed; the result carries fresh params holding only the
        // hints.
        return Futures.immediateFuture(
            LibraryResult.ofItem(
                root,
                MediaLibraryService.LibraryParams.Builder().setExtras(hints).build(),
            ),
        )
    }

    /**
     * Resolve a single item: the root, a section, or a leaf of the current
     * snapshot. Anything else (or no snapshot) is error -3.
     */
    override fun onGetItem(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String,
    ): ListenableFuture<LibraryResult<MediaItem>> {
        // The fixed root id resolves even without a snapshot, matching onGetChildren.
        if (mediaId == "rnqp.root") {
            return Futures.immediateFuture(
                LibraryResult.ofItem(environment.rootMediaItem(), null),
            )
        }
        val gate = environment.service.browseCache
        // Until a snapshot exists, every id except the fixed root is error -3.
        val snapshot = gate.snapshot.get()
            ?: return Futures.immediateFuture(LibraryResult.ofError<MediaItem>(-3))
        // The snapshot's own rootId maps to the same root item as the fixed id.
        if (mediaId == snapshot.rootId) {
            return Futures.immediateFuture(
                LibraryResult.ofItem(environment.rootMediaItem(), null),
            )
        }
        // Section parent id → synthetic parent MediaItem.
        gate.section(mediaId)?.let { section ->
            return Futures.immediateFuture(
                LibraryResult.ofItem(
                    BrowseItemMapper.toMediaItem(
                        BrowseItem(section.id, section.title, null, null, false, true),
                    ),
                    null,
                ),
            )
        }
        // Regular item id — scan the leaves of the snapshot as currently stored.
        val currentSnapshot = gate.snapshot.get()
        // Read again; if no snapshot is stored any more, the scan is skipped and -3 returned.
        if (currentSnapshot != null) {
            for (section in currentSnapshot.sections) {
                // First match wins, so an id present in several sections resolves to its earliest
                // section.
                section.items.find { it.id == mediaId }?.let { leaf ->
                    return Futures.immediateFuture(
                        LibraryResult.ofItem(BrowseItemMapper.toMediaItem(leaf), null),
                    )
                }
            }
        }
        return Futures.immediateFuture(LibraryResult.ofError<MediaItem>(-3))
    }

    /**
     * If results for [query] are cached, notify the browser with their count;
     * otherwise hand the query to the host's search handler, if one is set.
     */
    override fun onSearch(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<Void>> {
        val service = environment.service
        @Suppress("UNCHECKED_CAST")
        val cache = service.searchCache.m as ConcurrentHashMap<String, List<BrowseItem>>
        // Only the key's presence decides. A cached empty list still notifies, with count 0.
        if (cache.containsKey(query)) {
            val count = cache[query]?.size ?: 0
            session.notifySearchResultChanged(browser, query, count, params)
        } else {
            // With no searchHandler set, an uncached query is dropped and the browser gets no
            // notification.
            val reportSearch = service.hostCallbacks.searchHandler.value
            if (reportSearch != null) {
                service.serviceScope.launch {
                    service.searchForControllers(query, reportSearch)
                }
            }
        }
        // Success is returned whether or not the query was cached.
        return Futures.immediateFuture(LibraryResult.ofVoid(params))
    }

    /**
     * Return a page of the cached results for [query]. A non-positive
     * [pageSize] returns the whole cached list.
     */
    override fun onGetSearchResult(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        @Suppress("UNCHECKED_CAST")
        val cache = environment.service.searchCache.m as ConcurrentHashMap<String, List<BrowseItem>>
        // An uncached query yields an empty list, not an error.
        if (!cache.containsKey(query)) {
            return Futures.immediateFuture(
                LibraryResult.ofItemList(ImmutableList.of<MediaItem>(), params),
            )
        }
        val paged = pageOf(cache[query].orEmpty(), page, pageSize)
        return Futures.immediateFuture(
            LibraryResult.ofItemList(
                ImmutableList.copyOf(paged.map { BrowseItemMapper.toMediaItem(it) }),
                params,
            ),
        )
    }

    /** Page [page] of [items], [pageSize] to a page; the paging of search results and live-fetched nodes. */
    private fun pageOf(items: List<BrowseItem>, page: Int, pageSize: Int): List<BrowseItem> =
        // A pageSize of 0 or less returns the whole list and ignores page.
        if (pageSize <= 0) {
            items
        } else if (page < 0) {
            emptyList<BrowseItem>()
        } else {
            // Page 2 with pageSize 20 over 45 items gives from = 40 and items 40..44 (5 items).
            // Page 3 gives from = 60 ≥ 45, so the result is empty.
            val from = page * pageSize
            if (from >= items.size) {
                emptyList<BrowseItem>()
            } else {
                items.subList(from, minOf(from + pageSize, items.size))
            }
        }

    // endregion
}
