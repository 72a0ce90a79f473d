/*
 * Names the two streaming models a cast target can use: PUSH_PCM or PULL_URL.
 */
package com.jalderix.nitro.queueplayer.cast

enum class StreamingModel { PUSH_PCM, PULL_URL }
