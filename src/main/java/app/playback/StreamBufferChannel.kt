/*
 * A ListenerEntry that submits a QueueServiceSuspendLambda to its producer for each runDelta call
 * and, while attached, launches a coroutine for position and metadata events whose handler differs
 * from the CacheEntry default. The handlers and the isPaused flag are plain mutable fields;
 * positionHandler is read back by PositionSuspendLambda when that lambda runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineStart

class StreamBufferChannel(
    function: Function1<Any?, Any?>,
    autoFlush: Boolean,
    exceptionHandler: D.l_2,
    orientation: Orientation
) : ListenerEntry(function, autoFlush, exceptionHandler, orientation) {

    @JvmField
    var producer: ChannelWriter? = null

    @JvmField
    var currentOrientation: Orientation? = null

    @JvmField
    var isPaused: Boolean = false

    @JvmField
    var positionHandler: ((Any?, Any?, Any?) -> Any?)? = null

    @JvmField
    var metadataHandler: ((Any?, Any?, Any?) -> Any?)? = null

    @JvmField
    var inverted: Boolean = false

    override fun runDelta(position: DragStep, tag: DragStep): Any? {
        // producer must be set before runDelta is called; the suspension marker is passed back so
        // the caller suspends, and any other result becomes Unit.
        val result = producer!!.submit(QueueServiceSuspendLambda(position, this, null, 6), tag)
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun onPosition(position: Long) {
        // Events are dropped while detached or while the handler is still the default, so no
        // coroutine is started for them.
        if (this.isAttached && positionHandler != CacheEntry.defaultPositionHandler) {
            // The lambda captures this channel and the position; the handler itself is only read
            // when the lambda runs.
            id.z_2.y(this.nodeScope(), null, CoroutineStart.UNDISPATCHED, PositionSuspendLambda(this, position, null), 1)
        }
    }

    override fun onMetadata(streamBufferChannel: AudioBufferSink) {
        if (this.isAttached && metadataHandler != CacheEntry.defaultMetadataHandler) {
            id.z_2.y(
                this.nodeScope(),
                null,
                CoroutineStart.UNDISPATCHED,
                QueueServiceSuspendLambda(this, streamBufferChannel, null, 7),
                1
            )
        }
    }

    override fun pausedState(): Boolean {
        return this.isPaused
    }
}
