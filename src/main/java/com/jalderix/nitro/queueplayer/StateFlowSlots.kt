@file:Suppress("UNCHECKED_CAST")

package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.core.Promise
import kotlinx.coroutines.flow.MutableStateFlow

// StateFlows' seven slots under the names of the JS handlers they hold (statusFlow = browse,
// durationFlow = play-from-id; the others in the same order as the handlers).
val StateFlows.browseHandler get() = statusFlow as MutableStateFlow<((String) -> Promise<Promise<Array<BrowseItem>>>)?>
val StateFlows.searchHandler get() = trackFlow as MutableStateFlow<((String) -> Promise<Promise<Array<BrowseItem>>>)?>
val StateFlows.playFromSearchHandler get() = positionFlow as MutableStateFlow<((MediaSearchRequest) -> Promise<Promise<Array<TrackItem>>>)?>
val StateFlows.playFromIdHandler get() = durationFlow as MutableStateFlow<((String) -> Promise<Promise<Array<TrackItem>>>)?>
val StateFlows.serviceReadyListener get() = errorFlow as MutableStateFlow<((ServiceReadyReason) -> Unit)?>
val StateFlows.carConnected get() = repeatFlow as MutableStateFlow<(() -> Unit)?>
val StateFlows.onCarConnect get() = carConnected
val StateFlows.autoDisconnected get() = queueFlow as MutableStateFlow<(() -> Unit)?>
