package com.jalderix.nitro.queueplayer

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import mime.MimeTypeGuesser

/**
 * Converts [TrackItem] objects into [MediaItem] instances
 * for the ExoPlayer queue. Also provides the [DefaultMediaSourceFactory]
 * with configurable HTTP headers.
 */
object MediaItemFactory {

	/** Default artwork URI, resolved once and then cached. */
	@Volatile
	private var defaultArtworkUri: Uri? = null

	@JvmStatic
	fun toMediaItems(
		context: Context,
		tracks: List<TrackItem>,
		cache: AudioLookaheadCache? = null,
		cacheableBase: String? = null
	): ArrayList<MediaItem> {
		// Presized to tracks.size so the list never has to grow during mapping.
		return tracks.mapTo(ArrayList(tracks.size)) { track ->
			val builder = MediaItem.Builder()
				.setMediaId(track.id ?: "")
				.setUri(Uri.parse(track.url))

			val metaBuilder = MediaMetadata.Builder()
				.setTitle(track.title ?: "")
				.setArtist(track.artist ?: "")
				.setAlbumTitle(track.album ?: "")
				.setArtworkUri(
					track.artworkUrl?.trim()?.takeIf { it.isNotEmpty() }
						?.let { artworkUriString ->
							// Serve artwork through the centralized ContentProvider
							ArtworkContentProvider.getArtworkUri(Uri.parse(artworkUriString))
						}
						// Track-level cacheable artwork: only file:// bases are used
						?: cacheableBase?.let { Uri.parse(it) }
							?.takeIf { it.scheme.equals("file", ignoreCase = true) }
							?.buildUpon()?.scheme("file")?.build()
							?.let { file ->
								ArtworkContentProvider.getArtworkUri(file)
							}
						// Fall back to the cached default artwork URI
						?: getDefaultArtworkUri(context)
				)

			// Duration is in seconds and is stored in milliseconds, e.g. 2.5 becomes 2500. Zero,
			// negative or null durations leave it unset.
			track.duration?.let { dur ->
				// Only set positive durations
				if (dur > 0) {
					metaBuilder.setDurationMs((dur * 1000).toLong())
				}
			}

			builder.setMediaMetadata(metaBuilder.build())

			// A cached MIME type wins. Otherwise a type is guessed only for http(s) URLs, and
			// local or other schemes get no MIME type.
			val cacheKey = cache?.getMimeType(track.url)
			val mimeType = if (cacheKey != null) {
				cacheKey
			} else if (track.url.startsWith("http://") || track.url.startsWith("https://")) {
				MimeTypeGuesser.fromUrl(track.url)
			} else {
				null
			}
			if (mimeType != null) {
				builder.setMimeType(mimeType)
			}

			builder.build()
		}
	}

	/** Lazily create and cache the default artwork URI from the bundled resource. */
	private fun getDefaultArtworkUri(context: Context): Uri {
		// Double-checked locking on the @Volatile field. The package name from the first context
		// is kept for all later calls.
		var uri = defaultArtworkUri
		if (uri == null) {
			synchronized(this) {
				uri = defaultArtworkUri
				if (uri == null) {
					uri = Uri.parse("android.resource://${context.packageName}/2131755011")
					defaultArtworkUri = uri
				}
			}
		}
		// Every path above assigns uri, so this never throws.
		return uri!!
	}

	/**
	 * Creates a [DefaultMediaSourceFactory] with optional custom HTTP headers
	 * for streaming sources.
	 */
	fun createMediaSourceFactory(
		context: Context,
		config: PlayerConfig,
		cache: AudioLookaheadCache? = null
	): DefaultMediaSourceFactory {
		val headers = config.httpHeaders
		val userAgent = config.userAgent
		// Honor networkTimeoutMs from config, default 30_000ms
		val timeoutMs = (config.networkTimeoutMs?.toInt() ?: 30000).coerceIn(1000, 60000)

		// Build merged headers map from httpHeaders + userAgent
		val mergedHeaders: MutableMap<String, String> = headers?.toMutableMap() ?: LinkedHashMap()
		// This exact-case key replaces a same-spelled "User-Agent" entry from httpHeaders. A key
		// in different case would sit beside it.
		if (!userAgent.isNullOrEmpty()) mergedHeaders["User-Agent"] = userAgent

		// Build the HTTP upstream first, then wrap cached reads around it.
		val datasourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory().apply {
			if (mergedHeaders.isNotEmpty()) setDefaultRequestProperties(mergedHeaders)
			// Allow redirects between http and https
			setAllowCrossProtocolRedirects(true)
			// The timeout is clamped to 1000..60000 ms, e.g. 500 becomes 1000 and 90000 becomes
			// 60000. Only the read timeout uses it.
			setReadTimeoutMs(timeoutMs)
		}.let { upstreamFactory ->
			if (cache != null) {
				// Both the cache-reading path and the fallback share the same header-configured
				// HTTP factory.
				CachingDataSourceFactory(
					cache,
					// Read from the cache without writing to it
					cache.createDataSourceFactory(upstreamFactory)
						.setCacheWriteDataSinkFactory(null),
					upstreamFactory
				)
			} else {
				upstreamFactory
			}
		}

		// DefaultDataSource.Factory handles file://, content://, rawresource://,
		// and delegates http/https to the upstream factory.
		val dataSourceFactory = DefaultDataSource.Factory(context, datasourceFactory)

		// Enable constant bitrate seeking
		val extractorsFactory = DefaultExtractorsFactory()
			.setConstantBitrateSeekingEnabled(true)

		// extractorsFactory must be passed here, or constant-bitrate seeking is lost.
		return DefaultMediaSourceFactory(context, extractorsFactory)
			.setDataSourceFactory(dataSourceFactory)
	}
}
