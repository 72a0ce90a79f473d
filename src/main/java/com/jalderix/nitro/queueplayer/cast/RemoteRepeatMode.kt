/*
 * Enumerates the three repeat modes a remote playback can be set to.
 */
package com.jalderix.nitro.queueplayer.cast

enum class RemoteRepeatMode { OFF, SINGLE, ALL }
