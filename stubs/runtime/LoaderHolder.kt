// Stand-in for a renamed UI-toolkit holder of the frame clock and snapshot flows: the members this app calls.
package runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

object LoaderHolder {
    /** The frame clock of [context]. Not available in this build. */
    @JvmStatic
    fun frameClock(context: CoroutineContext): FrameClock =
        throw UnsupportedOperationException("UI toolkit frame clock is not part of this build")

    /** A flow of [reader]'s value, without repeats. */
    @JvmStatic
    fun observe(reader: () -> Any?): Flow<Any?> = state.snapshotChanges(reader)

    interface FrameClock {
        /** Runs [onFrame] with the next frame's time. */
        suspend fun withFrame(onFrame: Any?): Any?
    }
}
