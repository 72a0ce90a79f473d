package com.jalderix.nitro.queueplayer

import kotlinx.coroutines.flow.first

internal class MediaLoader(
  private val service: PlaybackService,
  private val parentId: String,
  private val kind: Int,
) {
  // kind == 0: browse items, otherwise: track items
  suspend fun load(): Any? = if (kind == 0) loadBrowseItems() else loadTrackItems()

  private suspend fun loadBrowseItems(): List<BrowseItem> {
    val direct = service.playerStateFlows.browseHandler.value?.invoke(parentId)
      ?: run {
        // Wait until a provider is registered, then ask it again.
        service.playerStateFlows.browseHandler.first { it != null }
        service.playerStateFlows.browseHandler.value?.invoke(parentId)
      }
    // Two nested awaits unwrap the provider result. Null at any stage, including a provider that
    // is still null after waiting, gives an empty list.
    return direct?.await()?.await()?.toList() ?: emptyList()
  }

  private suspend fun loadTrackItems(): Array<TrackItem>? {
    val direct = service.playerStateFlows.playFromIdHandler.value?.invoke(parentId)
      ?: run {
        // Wait until a provider is registered, then ask it again.
        service.playerStateFlows.playFromIdHandler.first { it != null }
        service.playerStateFlows.playFromIdHandler.value?.invoke(parentId)
      }
    // Unlike browse items, a null here stays null rather than becoming empty.
    return direct?.await()?.await()
  }
}
