package com.jalderix.nitro.queueplayer

import kotlin.coroutines.Continuation

/**
 * A suspending callback that takes the current track, held in its compiled form (a function of
 * the track and a continuation that may return COROUTINE_SUSPENDED); QueuePlayerCoroutine 0 runs
 * it.
 */
class TrackCallbackWrapper(@JvmField val callback: Function2<TrackItem?, Continuation<Any?>, Any?>)
