/*
 * Five single-argument suspend bodies selected by caseId. Case 0 publishes a pending selection,
 * waits on StateCollection.awaitState, and commits the value only if canAccept approves it. Case 1
 * derives a delay from configuration and hands it with a QueueServiceSuspendLambda to id.z_2.K.
 * Case 2 runs a player task while setupMutex is held, and case 3 inserts tracks through
 * QueueSessionBridge and picks the follow-up task by the result. Case 4 runs a block now or
 * through the 1500 ms path, then calls gate.a(). The fields subject and extra double as saved
 * locals across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import com.jalderix.nitro.queueplayer.TrackPlayerAction as PlayerTask
import com.jalderix.nitro.queueplayer.TrackItem
import com.jalderix.nitro.queueplayer.TrackPlayer
import app.screens.o8_2
import app.player.QueueSessionBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.time.toDuration

internal class TrackPlayerSuspendLambda(
    var subject: Any?,
    var extra: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(1, completion), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Resume point; each case accepts only the labels it sets, and any other value throws
     * IllegalStateException.
     */
    var label = 0

    /**
     * Case 2 constructor: only payload is set, and subject and extra are filled in when the lock
     * step starts.
     */
    constructor(player: TrackPlayer, completion: Continuation<Any?>?) : this(null, null, player, completion, 2)

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> TrackPlayerSuspendLambda(subject, extra, payload, completion as Continuation<Any?>, 0)
            1 -> TrackPlayerSuspendLambda(subject, extra, payload, completion as Continuation<Any?>, 1)
            // Case 2 rebuilds through its own constructor, so subject and extra are not copied;
            // the other cases copy all three fields.
            2 -> TrackPlayerSuspendLambda(payload as TrackPlayer, completion as Continuation<Any?>)
            3 -> TrackPlayerSuspendLambda(subject, extra, payload, completion as Continuation<Any?>, 3)
            else -> TrackPlayerSuspendLambda(subject, extra, payload, completion as Continuation<Any?>, 4)
        }
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as Continuation<Unit>) as TrackPlayerSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val selection = subject as SelectionState
                val source = extra
                val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // pendingValue is set before waiting, while currentValue changes only
                        // after canAccept passes below.
                        selection.pendingValue.setValue(source)
                        val si = StateReader(selection, 3)
                        val ctxLambda = QueueServiceSuspendLambda(payload as (Any?, Any?, Any?, Any?) -> Any?, selection, null, 3)
                        label = 1
                        if (StateCollection.awaitState(si, ctxLambda, this) == suspend) return suspend
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val cond = selection.canAccept as Function1<Any?, Any?>
                // A rejected source leaves pendingValue set and currentValue unchanged. On
                // acceptance, the tracker is updated from the source's position and the offset
                // state before currentValue is set and settle runs.
                if ((cond.invoke(source)) as Boolean) {
                    val filter = selection.positions().positionOf(source)
                    selection.tracker.update(filter, selection.offsetState.f())
                    selection.currentValue.setValue(source)
                    selection.settle(source)
                }
                return Unit
            }
            1 -> {
                val voiceInfo = subject as Ya.E_2
                val onComplete = extra as Ta.b_2?
                val input = payload as ClassLoader?
                val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Configured startup timeout in milliseconds, otherwise 10 seconds
                        val timeoutOption = (voiceInfo.c.n as Z.B_2).U0("ktor.application.startupTimeoutMillis")
                        // Example: a configured "2500" gives 2500 ms, and with no option the
                        // default is 10000 ms. A missing map entry throws on !!, and a non-numeric
                        // value throws NumberFormatException.
                        val startupDelay: Long = if (timeoutOption != null) {
                            val rawValue = (timeoutOption.m as Map<*, *>)[timeoutOption.n as String]!!
                            val longVal = java.lang.Long.parseLong(rawValue as String)
                            longVal.toDuration(kotlin.time.DurationUnit.MILLISECONDS).inWholeMilliseconds
                        } else {
                            10.toDuration(kotlin.time.DurationUnit.SECONDS).inWholeMilliseconds
                        }
                        val timerLambda = QueueServiceSuspendLambda(voiceInfo, onComplete, input, null, 18)
                        label = 1
                        // The delay goes through id.z_2.G and then to id.z_2.K with timerLambda,
                        // which carries voiceInfo, onComplete and the class loader.
                        if (id.z_2.K(id.z_2.G(startupDelay), timerLambda, this) == suspend) return suspend
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val player = payload as TrackPlayer
                val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
                val cast: qd.a_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val bridge = player.setupMutex
                        // The bridge and the player are kept in fields because locals do not
                        // survive suspension; subject is read back at labels 1 and 2.
                        subject = bridge
                        extra = player
                        label = 1
                        if (bridge.d(this) == suspend) return suspend
                        cast = bridge
                    }
                    1 -> {
                        // Resumed after bridge.d completed; execution continues to the task below
                        // with the same bridge.
                        cast = subject as qd.a_2
                        result.getOrThrow()
                    }
                    2 -> {
                        cast = subject as qd.a_2
                        // A failed task result still reaches f(null) before it is rethrown, so
                        // every exit from label 2 calls f(null) on the bridge.
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            (cast as qd.c_2).f(null)
                            throw e
                        }
                        (cast as qd.c_2).f(null)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The lock stays held while the task is suspended
                val outcome = try {
                    val updateLambda = PlayerTask(player, 25)
                    subject = cast
                    // Only the bridge is needed after this call, so extra is cleared before the
                    // next suspension.
                    extra = null
                    label = 2
                    // When this suspends, f(null) is deferred, and the label 2 branch calls it
                    // once the task finishes.
                    player.execute(updateLambda, this)
                } catch (e: Throwable) {
                    (cast as qd.c_2).f(null)
                    throw e
                }
                if (outcome == suspend) return suspend
                (cast as qd.c_2).f(null)
                return Unit
            }
            3 -> {
                val player = payload as TrackPlayer
                val options = extra as Double?
                val subimg = subject as Array<TrackItem>
                val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
                val cacheResult: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val trackList = subimg.toList()
                        // Fractional values truncate: 2.7 gives index 2, and null gives 0.
                        val index = options?.toInt() ?: 0
                        label = 1
                        // The call must produce a Boolean, which chooses the DispatchedTask below.
                        cacheResult = QueueSessionBridge.insertTracks(trackList, index, 0L, true, this)
                        if (cacheResult == suspend) return suspend
                    }
                    1 -> {
                        cacheResult = result.getOrThrow()
                    }
                    2, 3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (cacheResult as Boolean) {
                    val trackList = subimg.toList()
                    // A true result passes the tracks as a list with code 7; otherwise the
                    // original array goes with code 8. The two labels differ, but both resumes
                    // just return Unit.
                    val inner = DispatchedTask(player, trackList, options, 7)
                    label = 2
                    if (player.execute(inner, this) == suspend) return suspend
                } else {
                    val inner = DispatchedTask(player, subimg, options, 8)
                    label = 3
                    if (player.execute(inner, this) == suspend) return suspend
                }
                return Unit
            }
            else -> {
                val block = payload as Z.T_2
                val inputMode = extra as w.e0_2
                val gate = subject as o8_2
                val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            // The block runs at once when gate.a is already true or the input came
                            // from the user; otherwise it is wrapped in SuspendWorker case 21 and
                            // passed with 1500L to id.z_2.K.
                            if (gate.a || inputMode == w.e0_2.UserInput) {
                                label = 1
                                if (block.invoke(this) == suspend) return suspend
                            } else {
                                // delay(1500ms) then invoke
                                val delayLambda = SuspendWorker(block, null, 21)
                                label = 2
                                if (id.z_2.K(1500L, delayLambda, this) == suspend) return suspend
                            }
                        } catch (e: Throwable) {
                            // A failure thrown before suspending still calls gate.a() unless input
                            // is PreventUserInput, then rethrows.
                            if (inputMode != w.e0_2.PreventUserInput) {
                                gate.a()
                            }
                            throw e
                        }
                    }
                    1, 2 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            if (inputMode != w.e0_2.PreventUserInput) {
                                gate.a()
                            }
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs once the block finishes, either at once or on resume, so gate.a() waits
                // while suspended; PreventUserInput skips it on every path.
                if (inputMode != w.e0_2.PreventUserInput) {
                    gate.a()
                }
                return Unit
            }
        }
    }
}
