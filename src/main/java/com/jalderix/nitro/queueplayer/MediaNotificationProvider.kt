package com.jalderix.nitro.queueplayer

/** The playback notification is media3's default one, on the service's channel. */
typealias MediaNotificationProvider = androidx.media3.session.DefaultMediaNotificationProvider
