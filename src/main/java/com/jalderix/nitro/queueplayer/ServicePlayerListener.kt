package com.jalderix.nitro.queueplayer

/** The service's listener on the session player is the audio-focus reporter. */
typealias ServicePlayerListener = AudioFocusListener
