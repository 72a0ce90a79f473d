/*
 * Packs thirty suspend bodies into one SuspendLambda class. The constructor fixes caseIndex and
 * stores the captured values in receiver and argument, and invokeSuspend picks the body by
 * caseIndex and the resume point by label. A call goes invoke, then create, which builds a fresh
 * instance with label 0 and the given completion (some cases also put the create value into
 * receiver), then invokeSuspend(Unit) on that copy. Before each suspending call a body sets label
 * to the next step, so on resume it re-enters there with the call's outcome as result. Values
 * needed across a suspension are parked in receiver, since locals are lost, and the Suppress
 * annotation lets the Result overload read the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalderix.nitro.queueplayer

import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import com.jalderix.nitro.core.Promise
import app.screens.G6_2
import app.screens.H6_2
import app.screens.K6_2
import app.screens.L6_2
import app.screens.X6_2
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects which body runs,
 * [receiver] and [argument] hold the captured values of that body.
 */
internal class QueuePlayerCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 on first entry, then the step to continue at after a
     * suspension. Every body throws IllegalStateException for a label it does not handle.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance and read by both create and invokeSuspend, so a copy made by create
     * always runs the same body. Values 0 to 28 have their own branch; any other value falls to
     * the last branch, which create rebuilds with 29.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because create overwrites it with its value parameter in cases 3, 5, 8, 19, 21 and
     * 24 to 29. Cases 22, 24 and 25 also use it to carry the action, event or scope across a
     * suspension.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Set once by whichever constructor runs and never reassigned, so every resume of a body sees
     * the same captured argument.
     */
    @JvmField
    val argument: Any?

    constructor(
        classifier: TextClassifier?,
        function: Function2<Any?, Any?, Any?>?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Case 4 stores the block as SuspendLambda. Its body casts it back to Function2 to call it with
        // the classifier.
        caseIndex = 4
        receiver = classifier
        // The cast means the passed function must be a SuspendLambda instance (or null), otherwise
        // construction throws ClassCastException.
        argument = function as SuspendLambda?
    }

    /**
     * Typed constructor for case 16. create rebuilds case 16 through it, so the case number comes
     * from here and not from a parameter.
     */
    constructor(owner: G6_2?, target: B.f_2?, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 16
        receiver = owner
        argument = target
    }

    /**
     * Leaves receiver null. create uses it for the cases whose receiver is filled in right after
     * from the create value, and case 22 starts with receiver null on purpose.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * General constructor used by create for every case that copies both captured values
     * unchanged.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Case 20 keeps the function in receiver and the holder in argument, the reverse of case 4,
     * and its body reads them back in that order.
     */
    constructor(
        function: Function2<Any?, Any?, Any?>?,
        holder: h2.c_2?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseIndex = 20
        // As in case 4, the function has to be a SuspendLambda or this cast throws
        // ClassCastException.
        receiver = function as SuspendLambda?
        argument = holder
    }

    /**
     * Bridges the library signature, which takes a Continuation of unknown type, to the typed
     * overload below through an unchecked cast.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        create(value, completion as Continuation<Any?>)

    /**
     * Both create overloads erase to the same JVM parameter types, so this one gets its own JVM
     * name to avoid a signature clash.
     */
    @JvmName("createCase")
    fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Returns a new instance with label 0 and the given completion, so each invoke starts from
        // a clean state machine. For example, case 25 called with a scope builds a copy whose
        // argument is the same PositionTicker and whose receiver is that scope.
        return when (caseIndex) {
            // Cases that don't use value copy receiver and argument as they are; value is dropped
            // for them.
            0 -> QueuePlayerCoroutine(receiver as TrackCallbackWrapper?, argument as TrackItem?, completion, 0)
            1 -> QueuePlayerCoroutine(receiver as PlaybackService?, argument as String?, completion, 1)
            2 -> QueuePlayerCoroutine(receiver as Function1<*, *>?, argument as String?, completion, 2)
            3 -> {
                val coroutine = QueuePlayerCoroutine(argument as TrackPlayer?, completion, 3)
                coroutine.receiver = value
                coroutine
            }
            4 -> QueuePlayerCoroutine(
                receiver as TextClassifier?,
                (argument as SuspendLambda?) as Function2<Any?, Any?, Any?>?,
                completion
            )
            5 -> {
                val coroutine = QueuePlayerCoroutine(argument as d1.J_2?, completion, 5)
                coroutine.receiver = value
                coroutine
            }
            6 -> QueuePlayerCoroutine(receiver as ld.P_2?, argument as d1.C0_2?, completion, 6)
            7 -> QueuePlayerCoroutine(receiver as l0.z0_2?, argument as View?, completion, 7)
            8 -> {
                val coroutine = QueuePlayerCoroutine(argument as e0.a_2?, completion, 8)
                coroutine.receiver = value
                coroutine
            }
            9 -> QueuePlayerCoroutine(receiver as t4.a_2?, argument as u.i_2?, completion, 9)
            10 -> QueuePlayerCoroutine(receiver as f0.l_2?, argument as u.i_2?, completion, 10)
            11 -> QueuePlayerCoroutine(receiver as f0.o2_2?, argument as f0.l2_2?, completion, 11)
            12 -> QueuePlayerCoroutine(receiver as f0.o2_2?, argument as D.j?, completion, 12)
            13 -> QueuePlayerCoroutine(receiver as D.k?, argument as (() -> Any?)?, completion, 13)
            14 -> QueuePlayerCoroutine(receiver as D.k?, argument as l0.Z_2?, completion, 14)
            15 -> QueuePlayerCoroutine(receiver as D.l_2?, argument as A0.y_2?, completion, 15)
            // Goes through the typed constructor, which sets caseIndex 16 itself.
            16 -> QueuePlayerCoroutine(receiver as G6_2?, argument as B.f_2?, completion)
            17 -> QueuePlayerCoroutine(receiver as H6_2?, argument as d1.f_2?, completion, 17)
            18 -> QueuePlayerCoroutine(receiver as h0.k?, argument as N.h_2?, completion, 18)
            19 -> {
                val coroutine = QueuePlayerCoroutine(argument as List<*>?, completion, 19)
                coroutine.receiver = value
                coroutine
            }
            // Casts the stored SuspendLambda back to Function2 so the case-20 constructor can take
            // it.
            20 -> QueuePlayerCoroutine(
                (receiver as SuspendLambda?) as Function2<Any?, Any?, Any?>?,
                argument as h2.c_2?,
                completion
            )
            21 -> {
                val coroutine = QueuePlayerCoroutine(argument as h2.y_2?, completion, 21)
                coroutine.receiver = value
                coroutine
            }
            22 -> QueuePlayerCoroutine(argument as Ya.b_2?, completion, 22)
            23 -> QueuePlayerCoroutine(receiver as j1.d_2?, argument as Runnable?, completion, 23)
            24 -> {
                val coroutine = QueuePlayerCoroutine(argument as HandoverTracker?, completion, 24)
                coroutine.receiver = value
                coroutine
            }
            25 -> {
                val coroutine = QueuePlayerCoroutine(argument as PositionTicker?, completion, 25)
                coroutine.receiver = value
                coroutine
            }
            26 -> {
                val coroutine = QueuePlayerCoroutine(argument as md.e_2?, completion, 26)
                coroutine.receiver = value
                coroutine
            }
            27 -> {
                val coroutine = QueuePlayerCoroutine(argument as md.f_2?, completion, 27)
                coroutine.receiver = value
                coroutine
            }
            28 -> {
                val coroutine = QueuePlayerCoroutine(argument as ld.f_2?, completion, 28)
                coroutine.receiver = value
                coroutine
            }
            else -> {
                // Any caseIndex not matched above, such as a negative one or 30, is rebuilt as 29
                // and runs the last body.
                val coroutine = QueuePlayerCoroutine(argument as castmedia.CastFileServer?, completion, 29)
                coroutine.receiver = value
                coroutine
            }
        }
    }

    /**
     * Builds the fresh copy and starts it with Unit as the first result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseIndex) {
            // Bodies 5 and 6 can only return COROUTINE_SUSPENDED or throw Dc.J_2(0), so returning
            // the constant gives the same value their run would have produced.
            5, 6 -> {
                (create(value, completion as Continuation<Any?>) as QueuePlayerCoroutine).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(value, completion as Continuation<Any?>) as QueuePlayerCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Reads the raw boxed value out of the Result, which includes a failure wrapper; the
     * file-level Suppress allows access to the internal member.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)

    /**
     * A Result parameter erases to Object, the same as this Any? overload, so a distinct JVM name
     * is needed here too.
     */
    @JvmName("invokeSuspendCase")
    fun invokeSuspend(result: Any?): Any? {
        // Outer dispatch on caseIndex; each branch then dispatches on label and returns either its
        // value or COROUTINE_SUSPENDED.
        return when (caseIndex) {
            // Calls the wrapper's callback with the track and this as continuation, and ends with
            // Unit whether the callback finished at once or after a resume.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val callback = (receiver as TrackCallbackWrapper).callback
                        val track = argument as TrackItem?
                        label = 1
                        // label is already 1, so a later resume skips the call and goes straight
                        // to the result check.
                        if (callback.invoke(track, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Runs a ServiceRequestCoroutine through id.z_2.L with 20000L and the block.
            // Cancellation propagates, but any other Throwable is logged and swallowed, so the
            // body still ends with Unit.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> com.bumptech.glide.e_2.S(result)
                    // Nothing is done for label 1 here; the resumed result is checked inside the
                    // try below, so anything thrown by that check reaches the same catch clauses.
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 0) {
                        val block = ServiceRequestCoroutine(receiver as PlaybackService?, argument as String?, null, 1)
                        label = 1
                        if (id.z_2.L(20000L, block, this) === suspended) {
                            return suspended
                        }
                    } else {
                        com.bumptech.glide.e_2.S(result)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Log.w(
                        "QueuePlayer.Service",
                        "onPlayFromIdRequest (fire-only) threw \u2014 discarding",
                        e
                    )
                }
                Unit
            }
            // Label 0 starts the first await, label 1 resumes with the first outcome and falls
            // through to the second await, and label 2 resumes with the array and returns it as a
            // list. Without suspension both awaits run in one pass.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                // Two awaits in a row. The first promise resolves to a second Promise, and that
                // one resolves to the array handed to toList.
                val first: Any?
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        // receiver is called with the String argument and must return a Promise,
                        // otherwise the cast throws ClassCastException.
                        val promise = (receiver as Function1<Any?, Any?>).invoke(argument as String?) as Promise<*>
                        label = 1
                        first = promise.await(this)
                        if (first === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        com.bumptech.glide.e_2.S(result)
                        first = result
                    }
                    // Only reached when the second await suspended; the resumed value must be an
                    // array.
                    2 -> {
                        com.bumptech.glide.e_2.S(result)
                        return (result as Array<Any?>).toList()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Shared by the label-0 path when the first await did not suspend and the label-1
                // resume.
                val promise = first as Promise<*>
                label = 2
                val second = promise.await(this)
                if (second === suspended) {
                    return suspended
                }
                (second as Array<Any?>).toList()
            }
            // Awaits the player's initJob and returns a Result built from Unit on success or from
            // com.bumptech.glide.e_2.s(e) on failure. There is no separate CancellationException
            // clause, so cancellation is caught here too.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> com.bumptech.glide.e_2.S(result)
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val player = argument as TrackPlayer?
                val outcome: Any? = try {
                    if (label == 0) {
                        // A null argument makes player!! throw inside the try, so it becomes the
                        // failure outcome instead of escaping.
                        val job = player!!.initJob
                        label = 1
                        if (job.H(this) === suspended) {
                            return suspended
                        }
                    } else {
                        com.bumptech.glide.e_2.S(result)
                    }
                    // Value of the try when the wait either did not suspend or resumed without
                    // throwing.
                    Unit
                } catch (e: Throwable) {
                    // Every Throwable from the try ends up here and becomes the wrapped outcome.
                    com.bumptech.glide.e_2.s(e)
                }
                // Wraps the raw outcome, a plain value or a failure wrapper, as a Result, which is
                // the body's return value.
                Result<Any?>(outcome)
            }
            // Runs the stored block with the classifier and returns whatever it returns: a value,
            // COROUTINE_SUSPENDED, or null when the classifier is null, in which case the block is
            // never called.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    // label is set to 1 before the call, so if the block suspends, the resume
                    // returns its result unchanged.
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val classifier = receiver as TextClassifier?
                        if (classifier != null) {
                            val block = argument as SuspendLambda?
                            label = 1
                            (block as Function2<Any?, Any?, Any?>).invoke(classifier, this)
                        } else {
                            // Null classifier: the body ends at once with null and label stays 0.
                            null
                        }
                    }
                    // Resumed after the block suspended; its outcome becomes the body's result.
                    1 -> {
                        com.bumptech.glide.e_2.S(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Builds an id.h_2 around the intercepted continuation, installs an s1.A_2 observer
            // into holder.b after calling target.b(), registers C0.x_2(scope, owner, 9) on it and
            // waits on p(). The body has no normal return: after any resume, or if p() does not
            // suspend, it throws Dc.J_2(0).
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val scope = receiver as d1.v0_2?
                        val owner = argument as d1.J_2
                        // Stores the scope in receiver before suspending, as the other bodies that
                        // keep state across a resume do.
                        receiver = scope
                        label = 1
                        // Must run before the holder is touched, so the continuation exists before
                        // the observer and the registration below.
                        val continuation = id.h_2(1, com.bumptech.glide.c_2.w(this))
                        continuation.q()
                        val holder = owner.m
                        val target = holder.a
                        target.b()
                        val observer = s1.A_2(holder, target)
                        // The observer is set only after target.b() has run on the same holder.
                        holder.b.set(observer)
                        // Registration comes before p(), so it is in place by the time the wait
                        // can suspend.
                        continuation.s(C0.x_2(scope, owner, 9))
                        if (continuation.p() === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after the wait ends, so completion always surfaces as this
                // exception.
                throw Dc.J_2(0)
            }
            // Collects the receiver flow into a Z.a_2 collector built with 5 and the argument.
            // Like case 5, finishing the collection throws Dc.J_2(0) rather than returning.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val flow: ld.e_2 = receiver as ld.P_2
                        // The collector is created fresh on each run of the body, so collectors
                        // are never shared between runs.
                        val collector = Z.a_2(5, argument as d1.C0_2?)
                        label = 1
                        if (flow.b(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // No normal result: a collection that completes always leads to this throw.
                throw Dc.J_2(0)
            }
            // Waits on ld.h_2.j over recomposer.u, then clears the view tag on both success and
            // failure, as a finally block would. A failure is rethrown after the cleanup.
            7 -> {
                val done = Unit
                val recomposer = receiver as l0.z0_2?
                val view = argument as View
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> com.bumptech.glide.e_2.S(result)
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The try covers both the first call and the resumed check, so a failure from
                // either runs the cleanup.
                try {
                    if (label == 0) {
                        label = 1
                        val outcome = ld.h_2.j(recomposer!!.u, h2.l_2(2, 1, null), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        com.bumptech.glide.e_2.S(result)
                    }
                } catch (e: Throwable) {
                    // The tag is cleared only while d1.d1_2.a(view) still equals this recomposer,
                    // so a value stored there by someone else is left in place.
                    if (d1.d1_2.a(view) == recomposer) {
                        view.setTag(2131296360, null)
                    }
                    throw e
                }
                // Same guarded cleanup on the success path.
                if (d1.d1_2.a(view) == recomposer) {
                    view.setTag(2131296360, null)
                }
                done
            }
            // Collects the flow from state.z.a() into a P.h0_2 collector that gets the state, the
            // scope from receiver and 3, and ends with Unit once collection finishes.
            8 -> {
                val state = argument as e0.a_2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val scope = receiver as CoroutineScope?
                        val flow = state.z.a()
                        // receiver here is the value create received, used as the scope.
                        val collector = P.h0_2(state, scope, 3)
                        label = 1
                        if (flow.b(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Animates the receiver's c field toward 0.0f with the spec from argument and ends
            // with Unit after the call finishes.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val animatable = (receiver as t4.a_2).c as u.b_2?
                        val spec = argument as u.i_2?
                        label = 1
                        // receiver.c must be a u.b_2 (or null) for the cast above; a different
                        // type throws ClassCastException before any call.
                        if (u.b_2.b(animatable, 0.0f, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Moves the sheet only when it is not already at the anchor selected by anchors.c(),
            // comparing values rounded by f0.l_2.o. The body returns Unit, or COROUTINE_SUSPENDED
            // when the move suspends; the move's own result is not used.
            10 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val sheet = receiver as f0.l_2
                        val spec = argument as u.i_2?
                        label = 1
                        // label was already set to 1 above, even on the path where no suspending
                        // call is made.
                        val anchors = sheet.l
                        val moved: Any?
                        if ((anchors.c() != 0 ||
                                f0.l_2.o((sheet.q.e.getValue() as Number).toFloat()) != f0.l_2.o(sheet.o)) &&
                            (anchors.c() != 1 ||
                                f0.l_2.o((sheet.q.e.getValue() as Number).toFloat()) != f0.l_2.o(sheet.p))
                        ) {
                            // Worked case: anchors.c() equal to 2 makes both clauses true, so the
                            // sheet moves to m(sheet.p); only c() equal to 0 moves to m(sheet.o).
                            val target = if (anchors.c() == 0) sheet.m(sheet.o) else sheet.m(sheet.p)
                            // The move runs through sheet.r with PreventUserInput priority.
                            moved = sheet.r.b(w.e0_2.PreventUserInput, f0.j(sheet, target, spec, null, 0), this)
                        } else {
                            moved = outcome
                        }
                        // Only a suspension changes outcome; a move that finishes at once leaves
                        // outcome as Unit.
                        if (moved === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome
            }
            // Copies the four bounds into the target and then calls target.b(this). Note the
            // crossing: target.c receives bounds.d and target.d receives bounds.c, so bounds (1,
            // 2, 3, 4) for a, b, c, d become target a=1, b=2, c=4, d=3.
            11 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val target = receiver as f0.o2_2
                        val bounds = argument as f0.l2_2
                        val a = bounds.a
                        val b = bounds.b
                        val d = bounds.d
                        val c = bounds.c
                        // All four fields are written before target.b runs, so that call sees the
                        // new values.
                        label = 1
                        target.a = a
                        target.b = b
                        target.c = d
                        target.d = c
                        if (target.b(this) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome
            }
            // Calls target.a with the interaction from argument and ends with Unit after it
            // finishes.
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val target = receiver as f0.o2_2
                        val interaction = argument as D.j?
                        label = 1
                        if (target.a(interaction, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Collects the flow from D.k.a() into a Z.a_2 collector built with 6 and the function
            // in argument.
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val flow = (receiver as D.k).a()
                        val collector = Z.a_2(6, argument as (() -> Any?)?)
                        label = 1
                        if (flow.b(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Same pattern as case 13, but the Z.a_2 collector is built with 7 and an l0.Z_2
            // value.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val flow = (receiver as D.k).a()
                        val collector = Z.a_2(7, argument as l0.Z_2?)
                        label = 1
                        if (flow.b(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Passes D.m_2's flow and an app.screens.A_2 collector to ld.J_2.l. A resume at label
            // 1 ends with Unit.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        // receiver must actually be a D.m_2; a D.l_2 of any other type throws
                        // ClassCastException here.
                        val flow = ((receiver as D.l_2?) as D.m_2).a
                        val collector = app.screens.A_2(argument as A0.y_2?, 3)
                        label = 1
                        ld.J_2.l(flow, collector, this)
                        suspended
                    }
                    1 -> {
                        com.bumptech.glide.e_2.S(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Sets owner.y to true, runs the scroll block through id.z_2.k, then sets owner.y back
            // to false on success and on failure alike. A failure is rethrown after the reset.
            16 -> {
                val owner = receiver as G6_2
                // The flag is read from the owner on every entry, so the resume path resets the
                // same state holder.
                val dragging = owner.y
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        // Set only on first entry; resuming at label 1 does not set it again.
                        dragging.setValue(true)
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both the first call and the resumed check run inside the try, so the flag is
                // reset whichever of them throws.
                try {
                    if (label == 0) {
                        val scrollable = owner.D
                        val scrollState = owner.C
                        val priority = w.e0_2.UserInput
                        val target = argument as B.f_2?
                        label = 1
                        if (id.z_2.k(w.g0_2(priority, scrollable, target, scrollState, null), this) === suspended) {
                            return suspended
                        }
                    } else {
                        com.bumptech.glide.e_2.S(result)
                    }
                } catch (e: Throwable) {
                    // Reset before rethrowing, so a failed or cancelled scroll does not leave
                    // owner.y stuck at true.
                    dragging.setValue(false)
                    throw e
                }
                // Success path of the same reset.
                dragging.setValue(false)
                Unit
            }
            // Waits for a computed timeout, then completes the L6_2 continuation with
            // X6_2.Dismissed if it is still active. A null receiver ends the body at once with
            // Unit.
            17 -> {
                val snackbar = receiver as H6_2?
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        // Returns before any wait, so no dismissal happens for a null receiver.
                        if (snackbar == null) {
                            return Unit
                        }
                        val visuals = (snackbar as L6_2).a
                        val duration = visuals.d
                        val hasAction = visuals.b != null
                        val accessibility = argument as d1.f_2?
                        var timeout = Long.MAX_VALUE
                        // Mapping value 1 gives Long.MAX_VALUE, 2 gives 10000L, 3 gives 4000L, and
                        // anything else throws Dc.J_2(0).
                        val baseTimeout = when (K6_2.`$EnumSwitchMapping$0`[duration.ordinal]) {
                            1 -> Long.MAX_VALUE
                            2 -> 10000L
                            3 -> 4000L
                            else -> throw Dc.J_2(0)
                        }
                        // Without an accessibility argument the base timeout is used as it is.
                        if (accessibility != null) {
                            val manager = accessibility as d1.g_2
                            // Only timeouts that fit in an Int are passed to
                            // getRecommendedTimeoutMillis, since it takes an Int. A Long.MAX_VALUE
                            // base skips the call and stays as it is.
                            if (baseTimeout < 2147483647L) {
                                // The flags depend only on whether visuals.b is set: 3 without it,
                                // 7 with it.
                                val contentFlags = if (!hasAction) 3 else 7
                                val recommendedTimeoutMillis =
                                    manager.a.getRecommendedTimeoutMillis(baseTimeout.toInt(), contentFlags)
                                // If the recommendation is Int.MAX_VALUE, timeout keeps its
                                // initial Long.MAX_VALUE. For example, a base of 10000L whose
                                // recommendation comes back as Int.MAX_VALUE makes the wait
                                // Long.MAX_VALUE, not 10000.
                                if (recommendedTimeoutMillis != Int.MAX_VALUE) {
                                    timeout = recommendedTimeoutMillis.toLong()
                                }
                            } else {
                                timeout = baseTimeout
                            }
                        } else {
                            timeout = baseTimeout
                        }
                        label = 1
                        // Resuming at label 1 goes straight to the dismissal below.
                        if (id.z_2.l(timeout, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The receiver must be an L6_2, otherwise this cast throws; the same holds for the
                // cast before the wait.
                val continuation = (snackbar as L6_2).b
                // Guards against completing a continuation that has already finished or been
                // cancelled while the wait was running.
                if (continuation.isActive()) {
                    continuation.resumeWith(X6_2.Dismissed)
                }
                Unit
            }
            // Runs FollowUpBlock built with the item, the handler and 8 through id.z_2.k, and ends
            // with Unit when it finishes.
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val item = receiver as h0.k?
                        val handler = argument as N.h_2?
                        label = 1
                        if (id.z_2.k(FollowUpBlock(item, handler, null, 8), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Passes the list and the scope from create to r8.a_2.b and ends with Unit when it
            // finishes.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val scope = receiver as h2.h_2?
                        val items = argument as List<*>?
                        label = 1
                        if (r8.a_2.b(items, scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Runs the stored block with argument.b and returns its result or COROUTINE_SUSPENDED.
            // Unlike case 4, there is no null check before the call.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val block = receiver as SuspendLambda?
                        val value = (argument as h2.c_2).b
                        label = 1
                        (block as Function2<Any?, Any?, Any?>).invoke(value, this)
                    }
                    1 -> {
                        com.bumptech.glide.e_2.S(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Calls h2.y_2.b with the handler and the scope from create, and ends with Unit.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val scope = receiver as h2.J_2?
                        val handler = argument as h2.y_2?
                        label = 1
                        if (h2.y_2.b(handler, scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Drains worker.n while the counter in worker.o.m stays above zero: each pass receives
            // one element, runs the action in worker.m on it, then decrements. With a counter of 2
            // the loop runs twice and ends when the second decrement reaches 0.
            22 -> {
                val worker = argument as Ya.b_2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        // Precondition: the counter must already be positive on first entry,
                        // otherwise the body throws before receiving anything.
                        if (((worker.o as androidx.core.view.A_2).m as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        // On resume after a receive, the action is the one saved in receiver, not
                        // a fresh read of worker.m.
                        val action: Function2<Any?, Any?, Any?> = receiver as QueuePlayerCoroutine
                        com.bumptech.glide.e_2.S(result)
                        // Cleared before the action runs, so the action is not held in receiver
                        // while it executes or suspends.
                        receiver = null
                        label = 2
                        if (action.invoke(result, this) === suspended) {
                            return suspended
                        }
                        // If the counter is still above zero after the decrement, control falls
                        // into the loop below for the next element.
                        if (((worker.o as androidx.core.view.A_2).m as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    // Resumed after the action suspended; the decrement happens only now, once the
                    // element is fully handled.
                    2 -> {
                        com.bumptech.glide.e_2.S(result)
                        if (((worker.o as androidx.core.view.A_2).m as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Take one queued element per pending request until the counter drains.
                do {
                    // Called with the worker scope's context at the start of every pass, before
                    // any element is taken.
                    id.z_2.m((worker.l as CoroutineScope).coroutineContext)
                    val action: Function2<Any?, Any?, Any?> = worker.m as QueuePlayerCoroutine
                    val channel = worker.n as ReceiveChannel<Any?>
                    // The action is parked in receiver because a receive suspension drops locals.
                    receiver = action
                    label = 1
                    val element = channel.k(this)
                    if (element === suspended) {
                        return suspended
                    }
                    // Same clearing as on the resume path before the action is invoked.
                    receiver = null
                    label = 2
                    if (action.invoke(element, this) === suspended) {
                        return suspended
                    }
                } while (((worker.o as androidx.core.view.A_2).m as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            // Moves dismissState.f by the negative of its current b value, then sets
            // dismissState.c.m to false and runs the Runnable. Neither of those two steps runs if
            // the move throws.
            23 -> {
                val done = Unit
                val dismissState = receiver as j1.d_2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val swipe = dismissState.f
                        label = 1
                        // The offset is 0.0f minus swipe.b; with b at 120 the call gets -120.
                        val outcome = swipe.b(0.0f - swipe.b, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (dismissState.c.m as l0.j0_2<Any?>).setValue(false)
                (argument as Runnable).run()
                done
            }
            // Cancels the tracker's current job, then either restores the saved position (null
            // event) or resets the saved position, waits for the player to be ready and launches a
            // new FollowUpBlock job.
            24 -> {
                val done = Unit
                val tracker = argument as HandoverTracker
                val player = tracker.player as TrackPlayer
                val suspended = COROUTINE_SUSPENDED
                val event: HandoverEvent?
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        event = receiver as HandoverEvent?
                        val job: Job? = tracker.job as Job?
                        job?.cancel(null)
                        // Cleared right after cancel, so the early return for a null event leaves
                        // no job behind.
                        tracker.job = null
                        // Null event case: with index 3 and positionMs 42000 saved, a
                        // RestorePositionTask(3, 42000, player) is posted to the main handler and
                        // the body ends.
                        if (event == null) {
                            val index = tracker.index
                            val position = tracker.positionMs
                            player.mainHandler.post(RestorePositionTask(index, position, player))
                            return done
                        }
                        // Reset before awaitReady, so the saved index and position are already
                        // cleared while the wait runs.
                        tracker.positionMs = 0L
                        tracker.index = -1
                        // The event is stored in receiver so it survives the awaitReady
                        // suspension.
                        receiver = event
                        label = 1
                        if (player.awaitReady(this) === suspended) {
                            return suspended
                        }
                    }
                    // Recovers the event saved before suspending; the local from the first entry
                    // no longer exists here.
                    1 -> {
                        event = receiver as HandoverEvent?
                        com.bumptech.glide.e_2.S(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The new job is stored in tracker.job, so the next run of this body cancels it
                // first.
                tracker.job = id.z_2.y(tracker.scope as CoroutineScope?, null, null, FollowUpBlock(event, tracker, null, 9), 3)
                done
            }
            // Polls every 5000 ms while id.z_2.v(scope) holds, calling tick only when
            // player.isPlaying() is true. The scope is kept in receiver across each wait.
            25 -> {
                val ticker = argument as PositionTicker
                val suspended = COROUTINE_SUSPENDED
                val scope: CoroutineScope?
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        // At label 0 the loop starts without a tick. The first ticker.tick() call
                        // comes only after the first wait.
                        scope = receiver as CoroutineScope?
                    }
                    1 -> {
                        scope = receiver as CoroutineScope?
                        com.bumptech.glide.e_2.S(result)
                        // Resume path: handles the tick for the wait that just ended, then
                        // re-enters the loop, which checks the scope again before the next wait.
                        if (ticker.player.isPlaying()) {
                            ticker.tick()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs every five seconds while the scope is active.
                while (id.z_2.v(scope)) {
                    // Re-stored on each pass because every wait can suspend and lose the local.
                    receiver = scope
                    label = 1
                    if (id.z_2.l(5000L, this) === suspended) {
                        return suspended
                    }
                    if (ticker.player.isPlaying()) {
                        ticker.tick()
                    }
                }
                Unit
            }
            // Calls f on the md.e_2 flow with the channel value from create and ends with Unit
            // when it finishes.
            26 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val channel = receiver as kd.q_2?
                        val flow = argument as md.e_2
                        label = 1
                        if (flow.f(channel, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Calls j on the md.f_2 flow with the collector value from create and ends with Unit
            // when it finishes.
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val collector = receiver as ld.f_2?
                        val flow = argument as md.f_2
                        label = 1
                        if (flow.j(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Emits the value given to create into the collector in argument, once, and ends with
            // Unit.
            28 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        // receiver holds the create value here, so a copy made with null emits
                        // null.
                        val value = receiver
                        val collector = argument as ld.f_2
                        label = 1
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                // Answers the call from receiver with the registered file for its "token"
                // parameter, or with the Na.A_2.r fallback. Returns Unit when the reply does not
                // suspend, otherwise COROUTINE_SUSPENDED.
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.S(result)
                        val call = (receiver as ib.p_2).a
                        // A missing token gives null here, which sends the call to the fallback
                        // reply.
                        val token = call.q.get("token")
                        // ConcurrentHashMap does not accept null keys, so the lookup happens only
                        // when a token is present.
                        val entry: castmedia.RegisteredFile? = if (token != null) {
                            val registry = (argument as castmedia.CastFileServer).registry
                            (registry.m as ConcurrentHashMap<Any?, Any?>).get(token) as castmedia.RegisteredFile?
                        } else {
                            null
                        }
                        var typeInfo: KType? = null
                        // An unknown token leaves entry null, so the fallback reply is sent; a
                        // known entry whose path is not a regular file gets the fallback too.
                        val file = entry?.file
                        // Serve the registered file for the token, otherwise answer with the fallback status.
                        if (entry != null && file!!.isFile) {
                            // The response body is built from the file and the MIME type the entry
                            // was registered with.
                            val content = ab.b_2(file, D8.b_2.A(entry.mimeType))
                            val kClass = kotlin.jvm.internal.y_2.a.b(ab.b_2::class.java)
                            // A failure while building the KType is ignored, and typeInfo stays
                            // null for rb.a_2.
                            try {
                                typeInfo = kotlin.jvm.internal.y_2.d(ab.b_2::class.java)
                            } catch (e: Throwable) {
                            }
                            val info = rb.a_2(kClass, typeInfo)
                            label = 2
                            // label 2 marks the file reply and label 1 the fallback reply, but
                            // both resume to the same result check.
                            if (call.d(content, info, this) !== suspended) {
                                return outcome
                            }
                        } else {
                            // Fallback reply, sent for a missing token, an unknown token or a path
                            // that is not a regular file.
                            val status = Na.A_2.r
                            val kClass = kotlin.jvm.internal.y_2.a.b(Na.A_2::class.java)
                            try {
                                typeInfo = kotlin.jvm.internal.y_2.d(Na.A_2::class.java)
                            } catch (e: Throwable) {
                            }
                            val info = rb.a_2(kClass, typeInfo)
                            label = 1
                            if (call.d(status, info, this) !== suspended) {
                                return outcome
                            }
                        }
                        // Reached only when call.d suspended in either branch.
                        outcome = suspended
                    }
                    // Both reply paths finish the same way after a resume, so the body ends with
                    // Unit.
                    1, 2 -> com.bumptech.glide.e_2.S(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome
            }
        }
    }
}
