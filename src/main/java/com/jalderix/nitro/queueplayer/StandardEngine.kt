package com.jalderix.nitro.queueplayer

/**
 * The local engine: one ExoPlayer whose audio runs through the volume, tap and speed/pitch chain
 * (ExoQueuePlayer2). PlaybackService creates it as StandardEngine(service, null, null),
 * configure (DispatchedTask 6) as LocalPlayerAdapter(service, mediaSourceFactory, contentType).
 */
internal typealias StandardEngine = ExoQueuePlayer2
internal typealias LocalPlayerAdapter = ExoQueuePlayer2
