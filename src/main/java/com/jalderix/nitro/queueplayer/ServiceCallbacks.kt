package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.core.Promise
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The JS handlers the app registers through the track player (onBrowseRequest, onSearchRequest,
 * onPlayFromSearchRequest, onPlayFromIdRequest, onServiceReady, onCarConnect, onCarDisconnect),
 * one slot each; null until registered. Flows, so a request that comes before its handler can wait
 * for it.
 */
class ServiceCallbacks {
  val browseHandler = MutableStateFlow<((String) -> Promise<Promise<Array<BrowseItem>>>)?>(null)
  val searchHandler = MutableStateFlow<((String) -> Promise<Promise<Array<BrowseItem>>>)?>(null)
  val playFromSearchHandler = MutableStateFlow<((MediaSearchRequest) -> Promise<Promise<Array<TrackItem>>>)?>(null)
  val playFromIdHandler = MutableStateFlow<((String) -> Promise<Promise<Array<TrackItem>>>)?>(null)
  val serviceReadyListener = MutableStateFlow<((ServiceReadyReason) -> Unit)?>(null)
  val carConnected = MutableStateFlow<(() -> Unit)?>(null)
  val autoDisconnected = MutableStateFlow<(() -> Unit)?>(null)

  /** The browse and play-from-id slots under the names MediaLoader reads. */
  val statusFlow get() = browseHandler
  val durationFlow get() = playFromIdHandler

  /** The car-connect slot under the name ServiceConnectCoroutine reads. */
  val onCarConnect get() = carConnected
}
