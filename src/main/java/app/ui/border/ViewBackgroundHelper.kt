/*
 * Provides static helpers that replace a View's background with a layered X5.e_2 drawable and then
 * edit its layers. The same companion also holds standalone utilities: text-selection slicing,
 * coroutine-context key lookup, HTTP range responses, checked integer math, typeface and
 * font-weight handling, replay-gain scaling, gesture notification, reflective type creation,
 * list-item measuring and built-ins parsing. For the background helpers,
 * getOrCreateCompositeBackground wraps whatever drawable the view already had. Each layer getter
 * (outer, inner, border, border image) then copies the wrapper's eleven constructor slots into a
 * new X5.e_2 with one slot filled and assigns it to view.background. As a result, an X5.e_2
 * reference taken before a getOrCreate call may no longer be the view's background afterwards. The
 * abstract class declares hooks that subclasses implement, and its identity members depend on
 * variant.
 */
package app.ui.border

import B.Y0
import Db.e_2
import Db.h_2
import Db.j
import K.u_2
import Na.A_2
import Na.G_2
import Tc.Z_2
import X5.d_2
import Xb.q0
import Z5.L_2
import Z5.l_2
import Z5.m_2
import Z5.o_2
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import com.facebook.react.uimanager.B_2
import com.facebook.react.uimanager.H_2
import com.github.penfeizhou.animation.io.Reader
import com.jalderix.nitro.queueplayer.ReplayGainData
import com.jalderix.nitro.queueplayer.ReplayGainMode
import dc.Q_2
import dc.f0_2
import dc.n_2
import dc.y_2
import e5.c_2
import id.s_2
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.RoundingMode
import java.nio.charset.Charset
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClassifier
import n1.P_2
import n1.g_2
import org.aomedia.avif.android.AvifDecoder
import r.z_2
import s1.w_2
import zb.C_2

/**
 * Subclasses supply the context, visibility, selected/enabled/focused state, loading, label, hint,
 * overlay drawable and indexed key handling; every open member here defaults to doing nothing,
 * false or null.
 */
abstract class ViewBackgroundHelper(val variant: Int) {
    abstract fun getContext2(): Context
    open fun onHostReady() {
    }

    abstract fun onDetach()

    abstract fun isVisible(): Boolean
    abstract fun setSelectedState(selected: Boolean)
    abstract fun setEnabledState(enabled: Boolean)
    abstract fun setFocusedState(focused: Boolean)

    /**
     * The default reports the event as not consumed, so callers keep handling it.
     */
    open fun onKeyEventConsumed(event: KeyEvent): Boolean = false

    open fun isClipped(): Boolean = false

    /**
     * Returning null means no layout node is created for the parent unless a subclass overrides
     * this.
     */
    open fun createLayoutNode(parent: Z5.y_2): f0_2? = null

    abstract fun setLoading(loading: Boolean)
    abstract fun setLabelText(text: CharSequence)
    abstract fun setHintText(hint: CharSequence)
    abstract fun setOverlayDrawable(backdrop: Drawable)
    abstract val itemCount: Int
    abstract fun onKeyEvent(index: Int, event: KeyEvent): Boolean

    open fun isHandlingTouch(): Boolean = false

    open fun isInteractive(): Boolean = false

    /**
     * When variant is 20, the hash comes from the simple class name, so all instances of one
     * subclass hash alike; any other variant keeps identity hashing. equals is not overridden, so
     * equal hashes here do not make instances equal.
     */
    override fun hashCode(): Int = when (variant) {
        20 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (variant) {
        // simpleName is null for anonymous classes, so the !! throws for an anonymous subclass
        // with variant 20.
        20 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {
        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun setContentBackground(view: t6.h_2, backgroundImage: Drawable?) {
            // Wraps a plain view first, so the ten untouched slots below are read from a real
            // wrapper.
            val background = getOrCreateCompositeBackground(view)

            // backgroundImage fills the seventh constructor slot, the one read back as r in other
            // rebuilds; passing null clears it while every other slot carries over.
            view.background =
                X5.e_2(
                    background.l,
                    background.m,
                    background.n,
                    background.o,
                    background.p,
                    background.q,
                    backgroundImage,
                    background.s,
                    background.t,
                    background.u,
                    background.v,
                )
        }

        @JvmStatic
        fun setBackgroundColor(view: View, color: Int?) {
            // A null or 0 color on an unwrapped view returns early, so a transparent color never
            // forces wrapping. On a wrapped view even 0 is applied, so an earlier color can be
            // cleared.
            if ((color != null && color != 0) || view.background is X5.e_2) {
                val background = getOrCreateOuterLayer(view)
                // Null becomes 0, so clearing on a wrapped view writes 0 instead of leaving the
                // previous value.
                val newColor = color ?: 0
                // An unchanged value skips both the paint update and the invalidation, so setting
                // the same color twice redraws once.
                if (background.h != newColor) {
                    background.h = newColor
                    background.k_2.color = newColor
                    background.invalidateSelf()
                }
            }
        }

        @JvmStatic
        fun setBorderStyle(view: View, style: m_2?) {
            // May install a new wrapper that holds a border drawable in slot q.
            val background = getOrCreateBorderDrawable(view)

            // Hands the style to e.d together with d_2.z[0]; unlike setBorderColor, this path sets
            // no flag and calls no invalidateSelf here.
            background.e.d(style, d_2.z[0])
        }

        @JvmStatic
        fun setBorderColor(view: View, edge: L_2, color: Int?) {
            val background = getOrCreateBorderDrawable(view)

            // The per-edge array is created on first use with one nullable entry per L_2 constant
            // and indexed by ordinal; entries for edges never set stay null.
            val borderColors = background.f
                    ?: arrayOfNulls<Int>(
                        L_2.values().size
                    )
            background.f = borderColors

            borderColors[edge.ordinal] = color
            // Sets m, which setBorderWidth also sets for some slots, before requesting a redraw.
            background.m = true
            background.invalidateSelf()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun setBorderWidth(view: View, edge: L_2, width: Float?) {
            val background = getOrCreateCompositeBackground(view)
            val inset = background.q
            val outline = background.p

            // Creates the width container on first use and stores the raw width, before any C_2.T
            // conversion, at the edge ordinal; a null width stores null.
            val borderWidths = background.u ?: Z5.i_2(0)
            background.u = borderWidths
            (borderWidths.l as Array<Float?>)[edge.ordinal] = width

            val borderDrawable = getOrCreateBorderDrawable(view)
            // edge.a() gives the slot in the spacing array, which is a separate index from the
            // ordinal used for the width container.
            val spacingIndex = edge.a()
            // A null width is written into the spacing array as NaN.
            val pixels = if (width != null) C_2.T(width) else Float.NaN
            val spacing = borderDrawable.b
            val current: Float? = if (spacing != null) spacing.a[spacingIndex] else null
            // Ya.a_2.k compares the stored and new values; when they match, the flag update, the m
            // flag and the redraw below are all skipped.
            if (current == null || !Ya.a_2.k(current, pixels)) {
                if (spacing != null) {
                    val values = spacing.a
                    if (!Ya.a_2.k(values[spacingIndex], pixels)) {
                        values[spacingIndex] = pixels
                        // One flag bit per spacing slot marks whether it is defined
                        val flags = com.facebook.react.uimanager.J_2.d
                        // A value accepted by D7.f_2.A clears this slot's bit and any other value
                        // sets it; bits of other slots are untouched.
                        val bits =
                            if (D7.f_2.A(pixels)) {
                                spacing.b and flags[spacingIndex].inv()
                            } else {
                                spacing.b or flags[spacingIndex]
                            }
                        spacing.b = bits
                        // c becomes true when any of slots 6, 7, 8 or 9 has its bit set after the
                        // update.
                        spacing.c =
                            (flags[8] and bits) != 0 ||
                                (flags[7] and bits) != 0 ||
                                (flags[6] and bits) != 0 ||
                                (bits and flags[9]) != 0
                    }
                }
                // Only slots 0 to 5 and 8 set m; a change in slot 6, 7 or 9 still invalidates but
                // leaves m as it was.
                if (spacingIndex == 0 || spacingIndex == 1 || spacingIndex == 2 || spacingIndex == 3 ||
                    spacingIndex == 4 || spacingIndex == 5 || spacingIndex == 8
                ) {
                    borderDrawable.m = true
                }
                borderDrawable.invalidateSelf()
            }

            // Points the o, p and q layers, whichever exist, at the same width container, then
            // redraws each.
            val backgroundBorder = background.o
            backgroundBorder?.c = background.u
            outline?.c = background.u
            inset?.d = background.u
            backgroundBorder?.invalidateSelf()
            outline?.invalidateSelf()
            inset?.invalidateSelf()

            val updatedWidths = background.u ?: Z5.i_2(0)
            background.u = updatedWidths
            (updatedWidths.l as Array<Float?>)[edge.ordinal] = width

            // Gradient layers in s get the container in g; image layers in n are not touched here,
            // unlike in setBorderRadius.
            background.s.filterIsInstance<X5.f_2>().forEach {
                it.g = background.u
            }
        }

        @JvmStatic
        fun setBorderRadius(view: View, corner: Z5.j, length: com.facebook.react.uimanager.k?) {
            val background = getOrCreateCompositeBackground(view)
            val inset = background.q
            val outline = background.p

            // The radius container is created on the first call and then reused, so corners set
            // earlier keep their values.
            val borderRadius = background.v ?: l_2()
            background.v = borderRadius
            // The generated switch table maps the corner's ordinal to one of thirteen fields, a
            // through m; an ordinal that maps to anything else throws Dc.J_2.
            when (Z5.k.`$EnumSwitchMapping$0`[corner.ordinal]) {
                1 -> borderRadius.a = length
                2 -> borderRadius.b = length
                3 -> borderRadius.c = length
                4 -> borderRadius.d = length
                5 -> borderRadius.e = length
                6 -> borderRadius.f = length
                7 -> borderRadius.g = length
                8 -> borderRadius.h = length
                9 -> borderRadius.i = length
                10 -> borderRadius.j = length
                11 -> borderRadius.k_2 = length
                12 -> borderRadius.l = length
                13 -> borderRadius.m = length
                else -> throw Dc.J_2(0)
            }

            // An ImageView always gets an outer layer here, built with the radius container
            // assigned just above; other views get one only through setBackgroundColor or a direct
            // getter call.
            if (view is ImageView) {
                getOrCreateOuterLayer(view)
            }

            // Pushes the radius to o, p and q, then, below, to every image layer (f), every
            // gradient layer (h) and the border image (b), before redrawing the wrapper.
            val backgroundBorder = background.o
            backgroundBorder?.b = background.v
            outline?.b = background.v
            inset?.c = background.v

            backgroundBorder?.invalidateSelf()
            outline?.invalidateSelf()
            inset?.invalidateSelf()

            background.n.filterIsInstance<X5.j>().forEach {
                it.f = background.v
            }
            background.s.filterIsInstance<X5.f_2>().forEach {
                it.h = background.v
            }

            val borderImage = background.t
            borderImage?.b = background.v

            background.invalidateSelf()
        }

        @JvmStatic
        fun setBorderDrawables(view: View, backgrounds: List<o_2>) {
            // Each o_2 entry becomes a gradient layer when f is true and an image layer otherwise.
            // Defaults are black for a null c, 0 for d and e, and false for f.
            val gradients = mutableListOf<X5.f_2>()
            val backgroundImages = mutableListOf<X5.j>()

            val initialBackground = getOrCreateCompositeBackground(view)
            // Width and radius are read once before the loop: gradient layers receive both, image
            // layers only the radius.
            val borders = initialBackground.u
            val radius = initialBackground.v

            backgrounds.forEach {
                val image = it.a
                val gradient = it.b
                val color = it.c ?: Color.BLACK
                val repeat = it.d ?: 0f

                val borderRadiusX = it.e ?: 0f

                val itIsGradient = it.f ?: false

                if (itIsGradient) {
                    gradients.add(
                        X5.f_2(
                            view.context,
                            color,
                            image,
                            gradient,
                            repeat,
                            borderRadiusX,
                            borders,
                            radius,
                        )
                    )
                } else {
                    backgroundImages.add(
                        X5.j(
                            view.context,
                            color,
                            image,
                            gradient,
                            repeat,
                            borderRadiusX,
                            radius,
                        )
                    )
                }
            }

            // No getOrCreate call runs between the two lookups, so this returns the same wrapper
            // as initialBackground.
            val background = getOrCreateCompositeBackground(view)
            // The new lists fully replace the previous n and s contents, so an empty input removes
            // all image and gradient layers.
            view.background =
                X5.e_2(
                    background.l,
                    background.m,
                    backgroundImages,
                    background.o,
                    background.p,
                    background.q,
                    background.r,
                    gradients,
                    background.t,
                    background.u,
                    background.v,
                )
        }

        /**
         * Clips the canvas to the area inside the borders, rounded when v.b() is true, then runs
         * callback under that clip. The clip is not undone here, so it stays on the canvas until
         * the caller restores it.
         */
        @JvmStatic
        fun clipCanvasToBorderPath(view: View, canvas: Canvas, callback: (() -> Unit)?) {
            val drawingRect = Rect()
            view.getDrawingRect(drawingRect)

            // Without a wrapper there are no border widths, so the whole drawing rect is the clip.
            val background =
                view.background as? X5.e_2
                    ?: run {
                        canvas.clipRect(drawingRect)
                        callback?.invoke()
                        return
                    }

            val borders = RectF()
            // Widths are resolved for the wrapper's layout direction; when there is no container,
            // every inset is 0.
            val resolvedBorder = background.u?.z(background.layoutDirection, view.context)
            // For example, bounds 0,0,100,50 with C_2.T giving 4 for left and right produce a left
            // of 4 and a right of 96.
            borders.left = background.bounds.left + (resolvedBorder?.let { C_2.T(it.left) } ?: 0f)
            borders.top = background.bounds.top + (resolvedBorder?.let { C_2.T(it.top) } ?: 0f)
            borders.right = background.bounds.right - (resolvedBorder?.let { C_2.T(it.right) } ?: 0f)
            borders.bottom = background.bounds.bottom - (resolvedBorder?.let { C_2.T(it.bottom) } ?: 0f)

            if (background.v?.b() == true) {
                val resolved =
                    background.v?.c(
                        background.layoutDirection,
                        view.context,
                        C_2.S(background.bounds.width()),
                        C_2.S(background.bounds.height()),
                    )
                val path = Path()
                // addRoundRect reads x/y pairs clockwise from top-left, so a, b, d and c are taken
                // in that order. Each radius is reduced by the adjacent border and floored at 0:
                // radius 10 with border 4 gives 6, and radius 3 with border 4 gives 0.
                path.addRoundRect(
                    borders,
                    floatArrayOf(
                        nonNegativeDifference(resolved?.let { C_2.T(it.a.a) }, resolvedBorder?.let { C_2.T(it.left) }),
                        nonNegativeDifference(resolved?.let { C_2.T(it.a.b) }, resolvedBorder?.let { C_2.T(it.top) }),
                        nonNegativeDifference(resolved?.let { C_2.T(it.b.a) }, resolvedBorder?.let { C_2.T(it.right) }),
                        nonNegativeDifference(resolved?.let { C_2.T(it.b.b) }, resolvedBorder?.let { C_2.T(it.top) }),
                        nonNegativeDifference(resolved?.let { C_2.T(it.d.a) }, resolvedBorder?.let { C_2.T(it.right) }),
                        nonNegativeDifference(resolved?.let { C_2.T(it.d.b) }, resolvedBorder?.let { C_2.T(it.bottom) }),
                        nonNegativeDifference(resolved?.let { C_2.T(it.c.a) }, resolvedBorder?.let { C_2.T(it.left) }),
                        nonNegativeDifference(resolved?.let { C_2.T(it.c.b) }, resolvedBorder?.let { C_2.T(it.bottom) }),
                    ),
                    Path.Direction.CW,
                )
                // The border rect is in drawable bounds, while getDrawingRect includes the scroll
                // offset, so the path and the rect are both shifted by its left and top.
                path.offset(drawingRect.left.toFloat(), drawingRect.top.toFloat())
                canvas.clipPath(path)
                callback?.invoke()
            } else {
                borders.offset(drawingRect.left.toFloat(), drawingRect.top.toFloat())
                canvas.clipRect(borders)
                callback?.invoke()
            }
        }

        @JvmStatic
        fun clipCanvasToBorder(canvas: Canvas, view: View) {
            // Uses the same clip with no callback.
            clipCanvasToBorderPath(view, canvas, null)
        }

        @JvmStatic
        fun getOrCreateOuterLayer(view: View): X5.a_2 {
            val background = getOrCreateCompositeBackground(view)
            // An existing o layer is returned as is, so repeated calls never stack outer layers.
            val backgroundInset = background.o

            if (backgroundInset != null) return backgroundInset

            // The new layer is seeded with the wrapper's current radius and width containers.
            val outerLayer = X5.a_2(view.context, background.v, background.u)
            view.background =
                X5.e_2(
                    background.l,
                    background.m,
                    background.n,
                    outerLayer,
                    background.p,
                    background.q,
                    background.r,
                    background.s,
                    background.t,
                    background.u,
                    background.v,
                )

            return outerLayer
        }

        @JvmStatic
        fun getOrCreateInnerLayer(view: View): X5.b_2 {
            val background = getOrCreateCompositeBackground(view)
            // The same pattern as the outer layer, but for slot p.
            val innerLayer = background.p
            if (innerLayer != null) return innerLayer

            val backgroundRadius = X5.b_2(view.context, background.v, background.u)
            view.background =
                X5.e_2(
                    background.l,
                    background.m,
                    background.n,
                    background.o,
                    backgroundRadius,
                    background.q,
                    background.r,
                    background.s,
                    background.t,
                    background.u,
                    background.v,
                )

            return backgroundRadius
        }

        @JvmStatic
        fun getOrCreateBorderDrawable(view: View): d_2 {
            val background = getOrCreateCompositeBackground(view)
            val borderDrawable = background.q
            if (borderDrawable != null) return borderDrawable

            // Each new border drawable gets its own new J_2 instance along with the current radius
            // and widths, and is installed in slot q.
            val drawable =
                d_2(
                    view.context,
                    com.facebook.react.uimanager.J_2(),
                    background.v,
                    background.u,
                )
            view.background =
                X5.e_2(
                    background.l,
                    background.m,
                    background.n,
                    background.o,
                    background.p,
                    drawable,
                    background.r,
                    background.s,
                    background.t,
                    background.u,
                    background.v,
                )

            return drawable
        }

        @JvmStatic
        fun getOrCreateCompositeBackground(view: View): X5.e_2 {
            val currentBackground = view.background

            // A view that is already wrapped returns its wrapper unchanged, so wrappers never
            // nest.
            if (currentBackground is X5.e_2) return currentBackground

            // The first slot takes the context and the second takes the previous background, which
            // reset later restores. The list slots start empty and the rest start null.
            val newBackground =
                X5.e_2(
                    view.context,
                    view.background,
                    emptyList(),
                    null,
                    null,
                    null,
                    null,
                    emptyList(),
                    null,
                    null,
                    null,
                )
            view.background = newBackground
            return newBackground
        }

        @JvmStatic
        fun getOrCreateBorderImage(view: View): X5.i_2 {
            val background = getOrCreateCompositeBackground(view)
            // The same pattern for slot t, seeded only with the radius container.
            val borderImage = background.t

            if (borderImage != null) return borderImage

            val backgroundBorderImage = X5.i_2(view.context, background.v)

            view.background =
                X5.e_2(
                    background.l,
                    background.m,
                    background.n,
                    background.o,
                    background.p,
                    background.q,
                    background.r,
                    background.s,
                    backgroundBorderImage,
                    background.u,
                    background.v,
                )

            return backgroundBorderImage
        }

        @JvmStatic
        fun reset(view: View) {
            val background = view.background
            // Only the wrapper is unwrapped; because wrapping never nests, this restores the
            // drawable the view had before, including null.
            if (background is X5.e_2) view.background = background.m
        }

        @JvmStatic
        fun getBackgroundColor(view: View): Int? {
            val background = view.background as? X5.e_2
            // The color is read only from the outer layer's h. The result is null when the view is
            // unwrapped or has no outer layer, even if the original drawable has a color.
            val backgroundColor = background?.o
            return backgroundColor?.h
        }

        @JvmStatic
        fun nonNegativeDifference(radius: Float?, border: Float?): Float {
            val difference = (radius ?: 0f) - (border ?: 0f)
            // Inner corner radius: radius 10 with border 3 gives 7, radius 2 with border 5 is
            // floored to 0, and null inputs count as 0.
            return if (difference < 0f) 0f else difference
        }

        @JvmStatic
        fun getPaddingBox(view: t6.h_2, out: Rect) {
            val background = view.background as? X5.e_2
            val border = background?.u?.z(background.layoutDirection, view.context)

            // Without a wrapper or width container, the box is the whole view. Otherwise each
            // width goes through C_2.T and toInt truncates toward zero, so a converted 2.7 becomes
            // 2.
            if (border == null) out.set(0, 0, view.width, view.height)
            else out.set(
                C_2.T(border.left).toInt(),
                C_2.T(border.top).toInt(),
                (view.width - C_2.T(border.right)).toInt(),
                (view.height - C_2.T(border.bottom)).toInt(),
            )
        }

        @JvmStatic
        fun getSelectedText(selection: w_2): g_2 {
            // Bounds come from P_2.g and P_2.f applied to selection.b.
            return selection.a.subSequence(P_2.g(selection.b), P_2.f(selection.b))
        }

        @JvmStatic
        fun getSelectedTextBefore(selection: w_2, length: Int): g_2 {
            val start = P_2.g(selection.b)
            // For example, start 5 with length 10 gives -5, which maxOf raises to 0, so the text
            // from 0 to 5 is returned.
            val difference = start - length
            // On overflow the start is clamped to the beginning of the text
            val from = if (((start xor difference) and (length xor start)) < 0) 0 else difference
            return selection.a.subSequence(
                maxOf(0, from),
                P_2.g(selection.b),
            )
        }

        @JvmStatic
        fun getSelectedTextAfter(selection: w_2, length: Int): g_2 {
            val end = P_2.f(selection.b)
            // For example, end 8 with length 100 on a text of length 20 gives 108, which minOf
            // cuts to 20.
            val sum = end + length
            // On overflow the end is clamped to the end of the text
            val limit = if (((length xor sum) and (end xor sum)) < 0) selection.a.m.length else sum
            return selection.a.subSequence(
                end,
                minOf(limit, selection.a.m.length),
            )
        }

        @JvmStatic
        fun removeKey(
            state: ContinuationInterceptor,
            key: h_2<*>,
        ): CoroutineContext {
            // For an s_2 key, the element matches only when the key is the element's own key or
            // its m, and key.l returns non-null for it. Otherwise, only the key e_2.l matches. A
            // match yields j.l and a non-match yields the element unchanged.
            if (key is s_2<*, *>) {
                val elementKey = state.key
                if (elementKey !== key && key.m !== elementKey) {
                    return state
                }
                if (key.l(state) as CoroutineContext.Element? == null) {
                    return state
                }
            } else if (e_2.l !== key) {
                return state
            }
            return j.l
        }

        @JvmStatic
        fun getKeyedElement(
            state: ContinuationInterceptor,
            key: h_2<*>,
        ): CoroutineContext.Element? {
            // Mirrors removeKey: it returns what key.l produced for a matching s_2 key, the
            // element itself for e_2.l, and null in every other case, including when key.l returns
            // null.
            if (key is s_2<*, *>) {
                val elementKey = state.key
                if (elementKey !== key && key.m !== elementKey) {
                    return null
                }
                val element = key.l(state) as CoroutineContext.Element?
                if (element != null) {
                    return element
                }
            } else if (e_2.l === key) {
                return state
            }
            return null
        }

        @JvmStatic
        fun resolveClassDescriptor(classId: f0_2): n_2 =
            (mc.o_2.d.get(classId) as n_2?) ?: dc.o_2.f(classId)

        @JvmStatic
        suspend fun handleRangeRequest(
            call: fb.a_2,
            request: Qa.g_2,
            content: Ta.c_2,
            rangesSpecifier: Na.H_2,
            contentLength: Long,
            maxNumberOfRanges: Int,
        ) {
            // When Pb.a_2.e rejects the request and content, the call is answered with fb.l_2 and
            // no range handling takes place.
            if (!Pb.a_2.e(request, content)) {
                call.a(fb.l_2(request))
                return
            }

            // A negative length throws IllegalArgumentException before any range is resolved.
            require(contentLength >= 0L)

            val merged: List<LongRange> =
                if (rangesSpecifier.b.size > maxNumberOfRanges) {
                    // More ranges than allowed collapse into the single range that
                    // rangesSpecifier.b resolves, or into none when it returns null.
                    val range = rangesSpecifier.b(contentLength)
                    if (range == null) emptyList() else listOf(range)
                } else {
                    val ranges = W2.a_2.Q(rangesSpecifier.b, contentLength)
                    // Ranges sorted by G_2 are folded, and a range that overlaps or touches the
                    // last kept one is joined to it. For example, 0..9 and 10..19 merge into 0..19
                    // because 9 is not below 10 - 1, while 0..9 and 11..19 stay separate.
                    val sortedMerged =
                        ranges.sortedWith(G_2()).fold(ArrayList<LongRange>(ranges.size)) { acc, range ->
                            if (acc.isEmpty()) {
                                acc.add(range)
                            } else if (acc.last().last < range.first - 1L) {
                                acc.add(range)
                            } else {
                                val last = acc.last()
                                acc[acc.lastIndex] = LongRange(last.first, maxOf(last.last, range.last))
                            }
                            acc
                        }
                    // Each requested range is replaced by the merged range containing it, keeping request order
                    val result = arrayOfNulls<LongRange>(ranges.size)
                    // Each merged range goes only to the first requested range it contains, and
                    // later ones inside it stay null and are dropped. For example, requests
                    // [20..29, 0..9, 5..15] merge to [0..15, 20..29], which become [20..29,
                    // 0..15].
                    for (range in sortedMerged) {
                        for (i in ranges.indices) {
                            val other = ranges[i]
                            if (other.first >= range.first && other.last <= range.last) {
                                result[i] = range
                                break
                            }
                        }
                    }
                    result.filterNotNull()
                }

            // An empty result answers 416 with a Content-Range header built from the total length.
            if (merged.isEmpty()) {
                fb.i_2.a.n(
                    "Responding 416 RequestedRangeNotSatisfiable for " +
                        com.facebook.imagepipeline.nativecode.c_2.D(call.b.request) + ": range is empty"
                )
                val response = call.b.c()
                B7.a_2.t(response, "Content-Range", D7.f_2.g(null, contentLength, "bytes"))
                val status =
                    A_2(
                        A_2.x.l,
                        "Couldn't satisfy range request $rangesSpecifier: it should comply with the restriction [0; $contentLength)",
                    )
                call.a(Ya.i_2(status))
                return
            }

            if (merged.size != 1) {
                // Multiple ranges must have ascending starts. The example [20..29, 0..15] fails,
                // since 20 is followed by 0, so the response falls back to the single range from
                // rangesSpecifier.b.
                val isAschedValid =
                    merged.fold(true to 0L) { (valid, lastStart), current ->
                        (valid && lastStart <= current.first) to current.first
                    }.first

                if (!isAschedValid) {
                    val range = rangesSpecifier.b(contentLength)!!
                    Pb.a_2.y(call, request, range, contentLength)
                    return
                }
            }

            if (merged.size == 1) {
                Pb.a_2.y(call, request, merged.single(), contentLength)
            } else {
                // Sixteen random bytes become 32 characters through the jb.e_2.a table, high
                // nibble first, giving a fresh multipart boundary for each response.
                val bytes = ByteArray(16)
                Rb.d_2.l.a().nextBytes(bytes)
                val digits = jb.e_2.a
                val chars = CharArray(32)
                var position = 0
                for (i in 0 until 16) {
                    val byte = bytes[i].toInt()
                    chars[position++] = digits[(byte and 0xff) shr 4]
                    chars[position++] = digits[byte and 0xf]
                }
                val boundary = "ktor-boundary-" + String(chars)

                val applicationCall = call.b
                // The ab.c_2.a attribute is set to true on the call before the multipart response
                // is built.
                applicationCall.attributes.e(ab.c_2.a, true)

                fb.i_2.a.n(
                    "Responding 206 PartialContent for " +
                        com.facebook.imagepipeline.nativecode.c_2.D(applicationCall.request) +
                        ": multiple range " + merged.joinToString(",")
                )

                // The multipart body receives the caller's coroutine context, the merged ranges in
                // their final order and the boundary.
                call.a(
                    fb.m_2(
                        coroutineContext,
                        Pb.a_2.p(applicationCall),
                        request,
                        merged,
                        contentLength,
                        boundary,
                    )
                )
            }
        }

        @JvmStatic
        fun wrapString(value: String): jb.c_2 = jb.c_2(value)

        @JvmStatic
        infix fun Int.checkedAdd(right: Int): Int {
            // The sum is computed in Long so it is exact, then narrowed. For example,
            // Int.MAX_VALUE plus 1 is 2147483648 but narrows to -2147483648; the mismatch throws.
            val sum = this.toLong() + right
            val result = sum.toInt()
            if (sum != result.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($this, $right)")
            }
            return result
        }

        @JvmStatic
        fun getViewParent(view: View): ViewParent? {
            val reactParent = view.parent
            if (reactParent != null) {
                return reactParent
            }

            // A detached view falls back to a ViewParent stored under the react_new_parent tag; a
            // tag of any other type yields null.
            val tag = view.getTag(R.id.react_new_parent)
            return if (tag is ViewParent) tag else null
        }

        @JvmStatic
        fun parseFontWeight(fontWeightString: String?): Int =
            when (fontWeightString) {
                "normal", "400" -> 400
                "bold", "700" -> 700
                "100" -> 100
                "200" -> 200
                "300" -> 300
                "500" -> 500
                "600" -> 600
                "800" -> 800
                "900" -> 900
                else -> -1
            }

        @JvmStatic
        fun createTypeface(typeface: Typeface?, fontStyle: Int, weight: Int, fontFamily: String?, assetManager: AssetManager): Typeface {
            // e5.b_2 combines style and weight. Without a family, the three-argument
            // Typeface.create takes a weight and an italic flag from that result and applies them
            // to the given typeface, or to DEFAULT when it is null.
            val font = e5.b_2(fontStyle, weight)

            return if (fontFamily == null) {
                Typeface.create(typeface ?: Typeface.DEFAULT, (font.b), (font.a))
            } else {
                // With a family, the lookup goes through c_2.e.a with the asset manager instead.
                c_2.e.a(fontFamily, font, (assetManager))
            }
        }

        @JvmStatic
        fun log2Exact(x: Int): Int {
            val mode = RoundingMode.UNNECESSARY
            // Zero and negative values throw before any rounding is considered.
            if (x <= 0) {
                throw IllegalArgumentException("x ($x) must be > 0")
            }
            when (mode) {
                // S4.a_2.i is given whether x has a single bit set, since (x - 1) and x is 0 only
                // for powers of two. For example, 12 and 11 is 8, not 0.
                RoundingMode.UNNECESSARY -> S4.a_2.i((x > 0) and (((x - 1) and x) == 0))
                RoundingMode.DOWN, RoundingMode.FLOOR -> {}
                RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // -1257966797 is 0xB504F333, sqrt(2) scaled to 32 unsigned bits
                    return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x).inv().inv() ushr 31)
                }
                else -> throw AssertionError()
            }
            // The highest set bit gives the log: 8 has 28 leading zeros, so the result is 31 - 28
            // = 3.
            return 31 - Integer.numberOfLeadingZeros(x)
        }

        @JvmStatic
        fun divideCeiling(a: Int, b: Int): Int {
            val mode = RoundingMode.CEILING
            if (b == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Kotlin division truncates toward zero, and m keeps the sign of a, so a nonzero m
            // means rounding may move q.
            var q = a / b
            val m = a - b * q

            if (m != 0) {
                // signum is 1 when a and b share a sign and -1 otherwise, taken from the sign bit
                // of a xor b.
                val signum = ((a xor b) shr 31) or 1
                when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        S4.a_2.i(m == 0)
                        return q
                    }
                    RoundingMode.DOWN -> return q
                    RoundingMode.FLOOR -> if (signum >= 0) return q
                    RoundingMode.UP -> {}
                    // The ceiling only rounds up a positive quotient. 7 by 2 gives q 3, m 1 and
                    // signum 1, so the result is 4. -7 by 2 gives q -3 and signum -1, so -3 is
                    // returned unchanged.
                    RoundingMode.CEILING -> if (signum <= 0) return q
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRemainder = Math.abs(m)
                        val cmpRemToHalfDivisor = absRemainder - (Math.abs(b) - absRemainder)
                        if (cmpRemToHalfDivisor <= 0) return q
                    }
                    else -> throw AssertionError()
                }
                q += signum
            }

            return q
        }

        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            // The proxy implements only type and is defined in this class's loader. A null handler
            // returns null without creating anything, and a type that is not an interface makes
            // newProxyInstance throw IllegalArgumentException.
            return type.cast(Proxy.newProxyInstance(ViewBackgroundHelper::class.java.classLoader, arrayOf(type), handler))
        }

        @JvmStatic
        fun isAvifImage(reader: Reader): Boolean {
            // A reader that is already an I6.a_2 is reused rather than wrapped again.
            val wrapped = if (reader is I6.a_2) reader else I6.a_2(reader)
            return try {
                AvifDecoder.isAvifImage(wrapped.a())
            } catch (e: IOException) {
                false
            }
        }

        @JvmStatic
        fun resolveCharset(value: Na.k): Charset? {
            // A missing charset parameter returns null.
            val name = value.k("charset") ?: return null
            return try {
                Charset.forName(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun replayGainScale(data: ReplayGainData?, mode: ReplayGainMode): Float {
            // A missing data object behaves like missing gain, giving a neutral scale of 1.
            val pair: Pair<*, *> = if (data != null) data.pairForMode(mode) else Pair(null, null)
            val gain = pair.first as Float?
            val peak = pair.second as Float?
            if (gain == null) {
                return 1.0f
            }
            // 1 / peak is used as a ceiling only for peaks from 0.001 to 2 inclusive; a peak
            // outside that range leaves the ceiling at 1.
            val peakLimit = if (peak != null && peak >= 0.001f && peak <= 2.0f) 1.0f / peak else 1.0f
            // Converts decibels to a linear factor. -6 dB gives about 0.501; +6 dB gives about
            // 1.995, which a peak of 0.8 caps at 1.25.
            return Math.min(Math.pow(10.0, gain / 20.0).toFloat(), peakLimit)
        }

        @JvmStatic fun getReplayGainVolume(data: ReplayGainData?, mode: ReplayGainMode): Float = replayGainScale(data, mode)

        @JvmStatic
        fun notifyNativeGestureEnded(group: ViewGroup, event: MotionEvent?) {
            // Walks up from group itself to the first H_2 ancestor, passing each parent's View
            // check to Ub.J_2.d before the cast. When the chain ends without an H_2, nothing is
            // notified.
            var current: View = group
            var rootView: H_2? = null
            while (true) {
                if (current is H_2) {
                    rootView = current
                    break
                }
                val parent = current.parent ?: break
                Ub.J_2.d(parent is View)
                current = parent as View
            }
            rootView?.onChildEndedNativeGesture(group, event)
        }

        @JvmStatic
        fun notifyNativeGestureStarted(group: ViewGroup, event: MotionEvent) {
            // The same upward search as notifyNativeGestureEnded, but it calls the started
            // callback, and event is non-null here.
            var current: View = group
            var rootView: H_2? = null
            while (true) {
                if (current is H_2) {
                    rootView = current
                    break
                }
                val parent = current.parent ?: break
                Ub.J_2.d(parent is View)
                current = parent as View
            }
            rootView?.onChildStartedNativeGesture(group, event)
        }

        @JvmStatic
        fun findKotlinClass(finder: Z5.i_2, classId: Cc.b_2, metadataVersion: zc.e_2): ic.b_2? =
            finder.e(classId, metadataVersion)?.l as ic.b_2?

        @JvmStatic
        fun createType(classifier: KClassifier, arguments: List<Ub.B_2>, nullable: Boolean, annotations: List<*>): q0 {
            // Only an Xb.C_2 classifier whose a() returns non-null can be used; anything else
            // reaches the Mb.a_2 thrown below.
            val descriptor = (classifier as? Xb.C_2)?.a()
            if (descriptor != null) {
                val typeConstructor = descriptor.p()
                val parameters = typeConstructor.parameters
                // Argument count must equal the declared type parameter count, so a class with two
                // parameters given one argument throws.
                if (parameters.size != arguments.size) {
                    throw IllegalArgumentException(
                        "Class declares " + parameters.size + " type parameters, but " + arguments.size + " were provided."
                    )
                }
                val attributes = if (annotations.isEmpty()) Tc.H_2.n else Tc.H_2.n
                val typeParameters = typeConstructor.parameters
                val projections =
                    arguments.mapIndexed { index, argument ->
                        val type = (argument.b as q0?)?.l
                        val variance = argument.a
                        // A null variance builds the projection from the type parameter at the
                        // same index and ignores the argument's type. Otherwise, the switch map
                        // picks invariant, in or out, and the argument type must be non-null.
                        when (if (variance == null) -1 else Vb.b_2.`$EnumSwitchMapping$0`[variance.ordinal]) {
                            -1 -> Tc.F_2(typeParameters[index] as Q_2)
                            1 -> Tc.F_2(type!!, Z_2.INVARIANT)
                            2 -> Tc.F_2(type!!, Z_2.IN_VARIANCE)
                            3 -> Tc.F_2(type!!, Z_2.OUT_VARIANCE)
                            else -> throw Dc.J_2(0)
                        }
                    }
                // The projections, nullability and attributes go to Tc.c_2.u, and the result is
                // wrapped in q0 with no second value.
                return q0(Tc.c_2.u(attributes, typeConstructor, projections, nullable), null)
            }
            throw Mb.a_2(
                "Cannot create type for an unsupported classifier: " + classifier + " (" + classifier.javaClass.toString() + ")",
                1,
            )
        }

        @JvmStatic
        fun measureItem(
            scope: J.J_2,
            index: Int,
            constraints: Long,
            itemProvider: u_2,
            offset: Long,
            orientation: Y0,
            horizontalAlignment: C0.c_2?,
            verticalAlignment: C0.d_2?,
            layoutDirection: z1.m_2,
            reverseLayout: Boolean,
            spacing: Int,
            cache: z_2,
        ): K.i_2 {
            // The key is looked up on every call, while measuring happens only on a cache miss.
            val key = itemProvider.e(index)
            var placeables = cache.b(index) as List<*>?
            if (placeables == null) {
                val measurables = scope.a(index)
                val size = measurables.size
                val measured = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    measured.add((measurables[i] as a1.P_2).I(constraints))
                }
                cache.i(index, measured)
                placeables = measured
            }
            return K.i_2(
                index,
                spacing,
                placeables,
                offset,
                key,
                orientation,
                horizontalAlignment,
                verticalAlignment,
                layoutDirection,
                reverseLayout,
            )
        }

        @JvmStatic
        fun readBuiltInsFragment(
            fqName: Cc.c_2,
            scope: Sc.l_2,
            module: y_2,
            inputStream: InputStream,
        ): Qc.c_2 {
            val ourVersion = yc.a_2.f
            // lateinit because it is assigned inside the use lambda; B_2.D runs first in that
            // lambda, so version is set before the error message reads it.
            lateinit var version: yc.a_2
            val proto: xc.F_2? =
                inputStream.use { stream ->
                    version = B_2.D(stream)
                    // With a file b of 0, our b must also be 0 and c must match exactly.
                    // Otherwise, b must match and the file's c must not exceed ours. For example,
                    // with ours at b 1 and c 4, a file with c 3 passes, while c 5 or b 2 fails.
                    val compatible =
                        if (version.b == 0) {
                            ourVersion.b == 0 && version.c == ourVersion.c
                        } else {
                            version.b == ourVersion.b && version.c <= ourVersion.c
                        }
                    if (compatible) {
                        // The registry is filled by yc.b_2.a before parsing, so extensions that
                        // registry holds can be read.
                        val registry = Dc.i_2()
                        yc.b_2.a(registry)
                        val input = Dc.f_2(stream)
                        val message = xc.F_2.v.a(input, registry) as Dc.b_2
                        // input.a(0) is checked after parsing; a failure attaches the parsed
                        // message to the Dc.s_2 before rethrowing.
                        try {
                            input.a(0)
                        } catch (e: Dc.s_2) {
                            e.l = message
                            throw e
                        }
                        // An uninitialized message throws, with the partial message attached.
                        if (!message.isInitialized()) {
                            val error = Dc.s_2(Dc.J_2().message)
                            error.l = message
                            throw error
                        }
                        message as xc.F_2
                    } else {
                        null
                    }
                }
            // A null proto means the version check failed; use has already closed the stream on
            // every path.
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected " + ourVersion +
                        ", actual " + version + ". Please update Kotlin"
                )
            }
            return Qc.c_2(fqName, scope, module, proto, version)
        }
    }
}
