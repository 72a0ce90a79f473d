/*
 * Packs many small callbacks into one Function1 class: kind picks a branch of invoke, and firstArg
 * and secondArg carry the two values that branch captured. Each branch casts those fields and the
 * single argument p1 to the types it expects, so an instance only works when its kind matches what
 * its constructor received, and a mismatch ends in a ClassCastException. Several branches read or
 * write offsets packed as two 32-bit float bit patterns in one Long, with X in the high half and Y
 * in the low half. Branch 14 creates a kind-15 instance to run later. Branches 23 and 27 make
 * their updates while holding a lock taken from their captured object.
 */
package app.text

import F.Z0_2
import F.a1_2
import M2.i0_2
import a1.g0_2
import a1.h0_2
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.EventDispatcher
import d1.M0_2
import expo.modules.fetch.NativeResponse
import expo.modules.fetch.ResponseState
import app.screens.C5_2
import app.screens.C7_2
import app.screens.U7_2
import app.screens.c2_2
import app.screens.f2_2
import app.screens.f3_2
import app.screens.z5_2
import h0.B0_2
import h0.s0_2
import h0.t0_2
import h0.u0_2
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.concurrent.CancellationException
import k0.v0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import l0.N0_2
import l0.w0_2
import l0.z0_2
import u.j0_2
import u.o0_2

class MultiActionFunction private constructor(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The order is swapped: action becomes firstArg and value becomes secondArg, which is the
     * layout that branches such as 0 read when they cast firstArg to a function.
     */
    constructor(value: Any?, action: () -> Unit, kind: Int) : this(kind, action, value)
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, first, second)
    /**
     * Only first and second are stored; outer does not reach any field.
     */
    constructor(outer: Any?, first: Any?, second: Any?, kind: Int) : this(kind, first, second)
    /**
     * Builds a kind-4 instance from state and scope, and branch 4 reads them back in that order.
     */
    @Suppress("UNUSED_PARAMETER") constructor(
        enabled: Boolean,
        label: String?,
        stateDescription: String?,
        roleDescription: String?,
        state: c2_2,
        scope: M0_2,
    ) : this(4, state, scope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val onDismiss = firstArg as () -> Unit
            val shouldClose = secondArg as (() -> Boolean)?
            val handle = p1 as S.g_2
            // onDismiss runs first. A null shouldClose counts as true, so the handle is closed
            // unless shouldClose returns false.
            onDismiss.invoke()
            if (shouldClose?.invoke() ?: true) handle.close()
            Unit
        }
        1 -> NativeResponse.a(firstArg as List<*>, secondArg as Function1<*, *>, p1 as ResponseState)
        2 -> {
            val overlay = firstArg as h0_2
            val anchor = secondArg as h0_2
            val scope = p1 as g0_2
            // wide is 1 when overlay.l is larger than the converted threshold. In that case the
            // horizontal inset switches to b and the vertical one to c; otherwise both use d.
            val wide = if (overlay.l > scope.R(k0.b_2.f)) 1 else 0
            val horizontalInset = if (wide != 0) f0.u_2.b else f0.u_2.d
            val verticalInset = if (wide != 0) f0.u_2.c else f0.u_2.d
            g0_2.j(scope, anchor, 0, 0)
            // x is the smaller of the anchor-based position and the room left before the bound:
            // with anchor.l 300, inset 16, bound 250 and overlay.l 100, x is min(284, 150) = 150.
            val x = Math.min(
                anchor.l - scope.R(horizontalInset),
                scope.b(f0.u_2.f, Float.POSITIVE_INFINITY).toInt() - overlay.l
            )
            val negativeHeight = -overlay.m
            g0_2.j(
                scope, overlay, x,
                Math.max(scope.R(verticalInset) + negativeHeight, scope.b(f0.u_2.e, Float.NEGATIVE_INFINITY).toInt())
            )
            Unit
        }
        3 -> {
            val first = firstArg as String?; val second = secondArg as String?
            k1.z_2.f(p1 as k1.C_2, "$first, $second")
            Unit
        }
        4 -> {
            val state = firstArg as c2_2; val scope = secondArg as M0_2
            val receiver = p1 as k1.C_2
            k1.z_2.l(receiver, 6)
            k1.z_2.b(receiver, c.d_2(state, scope))
            Unit
        }
        5 -> {
            val view = secondArg as View; val onDismissRequest = firstArg as () -> Unit
            p1 as l0.B_2
            // The value from D1.a_2 is returned as the result of this branch.
            D1.a_2(12, f2_2(view, onDismissRequest))
        }
        6 -> {
            val shape = firstArg as J0.X_2; val elevationState = secondArg as N0_2
            val layerScope = p1 as J0.E_2
            // The elevation is read from the state on each call, so a changed value reaches the
            // layer on the next invocation.
            val elevation = (elevationState.value as z1.f_2).l
            val layer = layerScope as J0.U_2
            layer.s(layer.D.e() * elevation)
            layer.u(shape)
            layer.f(true)
            Unit
        }
        7 -> {
            val path = firstArg as J0.i_2; val state = secondArg as f3_2
            val drawScope = p1 as c1.H_2
            drawScope.a()
            // state.J must already be set when this draw runs, because the !! throws otherwise.
            val animatable = state.J!!
            val color = (animatable.d() as J0.t_2).a
            L0.e_2.F(drawScope, path, J0.Z_2(color), 0f, null, null, 0, 60)
            Unit
        }
        8 -> {
            val label = secondArg as String?; val onClick = firstArg as () -> Unit
            val receiver = p1 as k1.C_2
            k1.z_2.q(receiver, 1.0f)
            // A null label skips the label call, but the click action is added either way.
            if (label != null) { k1.z_2.f(receiver, label) }
            k1.z_2.b(receiver, expo.modules.ui.menu.a_2(onClick, 4))
            Unit
        }
        9 -> {
            val holder = firstArg as B0_2; val previous = secondArg as Z0_2
            val current = p1 as Z0_2
            holder.a.value = F.J_2(previous, current)
            Unit
        }
        10 -> {
            val first = firstArg as u.i_2; val second = secondArg as u.i_2
            val values = p1 as List<*>
            val converter: o0_2 = u.c_2.j
            // values needs at least two entries. Index 0 seeds the start animatable and index 1
            // the end one, both with converter u.c_2.j, and the new C5_2 is the result.
            val startAnimatable = u.b_2(values[0], converter)
            val endAnimatable = u.b_2(values[1], converter)
            val startState = u.c_2.u()
            val endState = u.c_2.u()
            C5_2(startAnimatable, endAnimatable, first, second, startState, endState)
        }
        11 -> {
            val state = firstArg as f0.l_2; val colors = secondArg as C7_2
            val canvas = p1 as L0.c_2
            val selectorX = z1.g_2.a(U7_2.q(state))
            val drawScope = canvas as c1.H_2
            val centerX = drawScope.y0(selectorX)
            val centerY = drawScope.y0(z1.g_2.b(U7_2.q(state)))
            // Two floats packed into one long offset
            val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            val halfSize = drawScope.y0(v0_2.g) / 2.0f
            val radiusDp = state.n()
            val canvasScope = drawScope.l
            // The radius is halfSize scaled by the ratio of the two converted values: halfSize 20
            // with R(radiusDp) 12 and R(v0_2.b) 24 gives a radius of 10.
            val radius = halfSize * canvasScope.R(radiusDp) / canvasScope.R(v0_2.b)
            val color = colors.b
            // The circle is drawn twice at the same center and radius: first with J0.t_2.b, then,
            // after drawScope.a(), with colors.b and argument 11.
            L0.e_2.Y(drawScope, J0.t_2.b, radius, center, null, 0, 56)
            drawScope.a()
            L0.e_2.Y(drawScope, color, radius, center, null, 11, 56)
            val strokeWidth = drawScope.y0(v0_2.h)
            // The hand end is the center plus (cos a, sin a) times the radius, where a is read
            // from state.q. For example, a = 0 and radius 10 give an offset of (10, 0), which is
            // packed like center before I0.a_2.e adds the two.
            val handX = Math.cos((state.q.d() as Number).toFloat().toDouble()).toFloat() * radius
            val handY = Math.sin((state.q.d() as Number).toFloat().toDouble()).toFloat() * radius
            val handEnd = I0.a_2.e(
                center,
                (handX.toRawBits().toLong() shl 32) or (handY.toRawBits().toLong() and 0xffffffffL)
            )
            L0.e_2.G(
                drawScope, color, com.facebook.imagepipeline.nativecode.c_2.A(canvasScope.i()), handEnd,
                strokeWidth, 0, 240
            )
            L0.e_2.Y(
                drawScope, color, drawScope.y0(v0_2.e) / 2,
                com.facebook.imagepipeline.nativecode.c_2.A(canvasScope.i()), null, 0, 120
            )
            // The circle in colors.e is drawn last, after the hand and the small circle.
            L0.e_2.Y(drawScope, colors.e, radius, center, null, 4, 56)
            Unit
        }
        12 -> {
            val onClick = firstArg as () -> Unit; val selected = secondArg as N0_2
            val receiver = p1 as k1.C_2
            k1.z_2.b(receiver, expo.modules.ui.menu.a_2(onClick, 6))
            // A null selected value is passed on as null rather than false.
            k1.z_2.m(receiver, selected.value as Boolean?)
            Unit
        }
        13 -> {
            val monitor = firstArg as h0.v0_2; val manager = secondArg as AccessibilityManager
            // Only ON_RESUME does anything; every other event returns Unit with no change.
            if ((p1 as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                // Each state is seeded from the manager before its listener is added, so it holds
                // the current value before the first callback.
                monitor.n.value = manager.isEnabled
                manager.addAccessibilityStateChangeListener(monitor)
                val touchState: u0_2? = monitor.o
                if (touchState != null) {
                    touchState.l.value = manager.isTouchExplorationEnabled
                    manager.addTouchExplorationStateChangeListener(touchState)
                }
                // The service state is refreshed only on API 33 and later, and only when monitor.p
                // is non-null.
                if (Build.VERSION.SDK_INT >= 33) {
                    val serviceState: t0_2? = monitor.p
                    if (serviceState != null) {
                        serviceState.a.value = h0.v0_2.c(manager)
                        serviceState.b.value = h0.v0_2.d(manager)
                        s0_2.a(manager, V4.a_2.g(serviceState))
                    }
                }
            }
            Unit
        }
        14 -> {
            val shape = firstArg as J0.X_2; val elevation = secondArg as z5_2
            val cacheScope = p1 as G0.e_2
            // The outline is created here on each call and captured in a kind-15 instance handed
            // to cacheScope.a. That instance reads elevation.a() each time it draws.
            val outline = shape.createOutline(cacheScope.l.i(), cacheScope.l.layoutDirection, cacheScope)
            cacheScope.a(G0.d_2(MultiActionFunction(outline, elevation, 15), 0))
        }
        15 -> {
            val outline = firstArg as J0.O_2; val elevation = secondArg as z5_2
            J0.D_2.p(p1 as L0.e_2, outline, elevation.a())
            Unit
        }
        16 -> {
            val scaleProvider = firstArg as () -> Number; val offsetState = secondArg as l0.a0_2
            val offset = p1 as I0.d_2
            val scale = scaleProvider.invoke().toFloat()
            // The high 32 bits of offset.a hold X and the low 32 bits hold Y. Both are multiplied
            // by the same scale, so (2, 3) at scale 1.5 becomes (3, 4.5).
            val scaledX = Float.fromBits((offset.a shr 32).toInt()) * scale
            val scaledY = Float.fromBits((offset.a and 0xffffffffL).toInt()) * scale
            // The state is written only when a coordinate differs. A NaN coordinate never equals
            // itself, so it causes a write on every call.
            if (Float.fromBits(((offsetState.value as I0.d_2).a shr 32).toInt()) != scaledX ||
                Float.fromBits(((offsetState.value as I0.d_2).a and 0xffffffffL).toInt()) != scaledY
            ) {
                val packed = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
                offsetState.value = I0.d_2(packed)
            }
            Unit
        }
        17 -> {
            val host = firstArg as ha.c_2; val itemId = secondArg as String
            val result = p1 as ca.c_2
            // A result equal to ca.b_2.a reuses the drawable stored for itemId, which is null if
            // none was stored. A ca.a_2 result stores its drawable under itemId, replacing any
            // earlier one. Any other result throws Dc.J_2.
            val drawable: Drawable? = if (result == ca.b_2.a) {
                host.J[itemId] as Drawable?
            } else if (result is ca.a_2) {
                val loaded = result.a
                host.J = host.J + Pair(itemId, loaded)
                loaded
            } else throw Dc.J_2(0)
            val menu = host.toolbarMenu
            val currentItems = menu.b
            val updatedItems = ja.a_2.b(currentItems, itemId, drawable)
            // The !== checks compare references. The menu is therefore replaced, and host.i()
            // possibly called, only when ja.a_2.b returned a new list instance.
            val updatedMenu: ja.a_2 = if (updatedItems !== currentItems) ja.a_2.a(menu, updatedItems) else menu
            if (updatedMenu !== menu) {
                host.`setToolbarMenu$react_native_screens_release`(updatedMenu)
                if (!host.Q) { host.i() }
            }
            Unit
        }
        18 -> {
            val written = firstArg as kotlin.jvm.internal.Ref.IntRef; val channel = secondArg as WritableByteChannel
            val buffer = p1 as ByteBuffer
            // The inner loop writes until the buffer is drained or a write returns 0. The outer
            // loop then retries while bytes remain. written.element holds the count from the
            // last write.
            while (buffer.hasRemaining()) {
                do written.element = channel.write(buffer) while (buffer.hasRemaining() && written.element > 0)
            }
            Unit
        }
        19 -> {
            val scheduler = firstArg as jd.d_2; val task = secondArg as com.jalderix.nitro.queueplayer.v_2
            p1 as Throwable?
            scheduler.n.removeCallbacks(task)
            Unit
        }
        20 -> {
            val recorder = firstArg as l0.X_2; val scope = secondArg as kd.t_2
            recorder.n.add(l0.U_2(p1, scope))
            Unit
        }
        21 -> {
            val changed = firstArg as Set<Any?>; val recorder = secondArg as l0.X_2
            // Values not in changed are ignored. For a value that is in changed, the map entry is
            // either absent, an r.K_2 holding several scopes, or a single kd.t_2.
            if (p1 in changed) {
                val scopeMap = recorder.m
                val invalidated = recorder.o
                when (val scopes = scopeMap.g(p1)) {
                    null -> {}
                    is r.K_2 -> {
                        val elements = scopes.b; val metadata = scopes.a; val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            // Scan the control bytes of each group and visit the occupied slots
                            while (true) {
                                var word = metadata[group]
                                // A group is scanned unless every one of its eight bytes has the
                                // top bit set and the next bit clear.
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // slotCount is 8 for groups before lastGroup and 7 for
                                    // lastGroup itself. With lastGroup 1, group 0 gives inv(-1) =
                                    // 0 and ushr 31 = 0, while group 1 gives inv(0) = -1 and ushr
                                    // 31 = 1.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // The lowest byte of word belongs to the current slot. A
                                        // value below 128 sends the element at group * 8 + slot to
                                        // invalidated, and the shift then moves to the next slot's
                                        // byte.
                                        if ((0xffL and word) < 128L) {
                                            invalidated.a(elements[(group shl 3) + slot] as kd.t_2)
                                        }
                                        word = word shr 8
                                    }
                                    // Only lastGroup has fewer than 8 slots, so this break ends
                                    // the scan after that group.
                                    if (slotCount != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }
                    }
                    else -> invalidated.a(scopes as kd.t_2)
                }
            }
            Unit
        }
        22 -> {
            val composition = firstArg as l0.q_2; val observed = secondArg as r.K_2?
            composition.z(p1); if (observed != null) observed.a(p1)
            Unit
        }
        23 -> {
            val recomposer = firstArg as z0_2; val cause = secondArg as Throwable?
            val thrown = p1 as Throwable?
            synchronized(recomposer.c) {
                // The stored cause is cause with thrown attached as suppressed, unless thrown is
                // null or a CancellationException. When cause is null, thrown is dropped and null
                // is stored.
                var closeCause = cause
                if (closeCause != null) {
                    var suppressed = thrown
                    if (suppressed != null) {
                        if (suppressed is CancellationException) { suppressed = null }
                        if (suppressed != null) { closeCause.addSuppressed(suppressed) }
                    }
                } else {
                    closeCause = null
                }
                // The cause and the ShutDown state are both set while holding recomposer.c.
                recomposer.e = closeCause
                recomposer.u.l(null, w0_2.ShutDown)
            }
            Unit
        }
        24 -> {
            val indices = firstArg as List<Number>
            val mapper = secondArg as app.cast.QueueItemIdLookup
            val client = p1 as com.google.android.gms.cast.framework.media.RemoteMediaClient
            // Indices map to item ids, and ids equal to 0 are dropped: indices [0, 2] with ids 5
            // and 0 leave [5].
            val queueItems = indices.map { mapper.getItemIdAt(it.toInt()) }.filter { it != 0 }
            // When nothing is left, the client is not called and null is returned; otherwise the
            // result of queueRemoveItems is returned.
            if (queueItems.isEmpty()) null else client.queueRemoveItems(queueItems.toIntArray(), null)
        }
        25 -> {
            val navState = firstArg as pa.i_2; val itemId = secondArg as String
            p1 as pa.j
            // p1 must be both a pa.j and a qa.a_2, since it is cast to each.
            val emitter: M2.y_2 = (p1 as qa.a_2).`getEventEmitter$react_native_screens_release`()
            val dispatcher = emitter.c as EventDispatcher
            val surfaceId = com.facebook.react.uimanager.T_2.i(emitter.b as ReactContext)
            val viewTag = emitter.a
            // The event carries the surface id taken from the emitter's ReactContext, the view tag
            // emitter.a, navState and itemId.
            dispatcher.c(ra.b_2(surfaceId, viewTag, navState, itemId))
            Unit
        }
        26 -> {
            val resolver = firstArg as r1.f_2; val request = secondArg as r1.r_2
            p1 as Function1<*, *>
            val family = request.a
            val style = request.c
            val weight = request.b
            // A null or r1.b_2 family resolves with a null family name, r1.m_2 passes family.f,
            // and r1.n_2 uses its stored Typeface directly. Any other family leaves font null, so
            // the branch throws.
            val font = if (family == null || family is r1.b_2) {
                r1.t_2(O4.s_2.a(null, weight, style))
            } else if (family is r1.m_2) {
                r1.t_2(O4.s_2.a(family.f, weight, style))
            } else if (family is r1.n_2) {
                r1.t_2(family.f.m as Typeface?)
            } else null
            font ?: throw IllegalStateException("Could not load font")
        }
        27 -> {
            val cache = firstArg as r1.s_2; val request = secondArg as r1.r_2
            val result = p1 as r1.t_2
            synchronized(cache.l as L3.a_2) {
                // A result with m set is stored for request through j; otherwise k is called for
                // request. Both calls happen while holding cache.l.
                if (result.m) {
                    (cache.m as i0_2).j(request, result)
                } else {
                    (cache.m as i0_2).k(request)
                }
            }
            Unit
        }
        28 -> {
            val state = firstArg as u.H_2; val entry = secondArg as u.F_2
            // The entry is handed to state.a, and state.b is set to true before a1_2 builds the
            // value this branch returns.
            state.a.c(entry)
            state.b.value = true
            a1_2(state, entry, 4)
        }
        else -> {
            val scope = firstArg as CoroutineScope; val interaction = secondArg as j0_2
            p1 as l0.B_2
            id.z_2.y(scope, null, CoroutineStart.UNDISPATCHED, e0.g_2(interaction, null), 1)
            u.i0_2()
        }
    }
}
