/*
 * Enumerates the seven states a remote playback can be in, from IDLE to ERROR.
 */
package com.jalderix.nitro.queueplayer.cast

enum class RemotePlaybackState { IDLE, LOADING, PLAYING, PAUSED, BUFFERING, ENDED, ERROR }
