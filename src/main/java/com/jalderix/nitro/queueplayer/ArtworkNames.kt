package com.jalderix.nitro.queueplayer

/** The session bitmap loader's artwork helpers under the names ControllerHolder uses. */
typealias ArtworkTransform = ArtworkFunction
internal typealias DefaultArtworkProvider = ServiceValueSupplier
