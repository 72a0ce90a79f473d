package com.jalderix.nitro.queueplayer

/** Why MimeTypeSniffer refuses a response as not media. */
sealed interface ContentTypeMarker
