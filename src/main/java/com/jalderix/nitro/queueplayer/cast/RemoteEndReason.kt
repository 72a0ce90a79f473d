/*
 * Names the four reasons a remote playback can be reported as ending.
 */
package com.jalderix.nitro.queueplayer.cast

enum class RemoteEndReason { FINISHED, INTERRUPTED, CANCELED, ERROR }
