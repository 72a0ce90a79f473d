/*
 * Bundles many unrelated callback roles into one holder: the constructor chosen fixes kind and
 * fills the two slots, first and second, and each interface method or helper casts those slots to
 * the types its role needs. A holder must therefore only be used through the methods of the role
 * it was built for. Roles include the media controller callback set, bitmap and artwork loading,
 * text cursor movement, CSS-style gradient shaders, disk cache key hashing, a depth-first node
 * dispatch walk, and reflective object construction. Some roles also update the slots after
 * construction: dispatchPending swaps its buffer in second, and n creates first lazily.
 */
package app.bridge

import a1.m0_2
import a1.n0_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.RemoteException
import android.support.v4.media.session.MediaSessionCompat.Token
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.util.Log
import android.view.ActionMode
import android.view.Menu

import androidx.collection.SimpleArrayMap
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.BitmapLoader
import androidx.media3.session.CacheBitmapLoader

import c1.p0_2

import com.facebook.react.bridge.ReactContext
import com.facebook.react.util.RCTLog
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.cast.V_2
import com.horcrux.svg.F0_2
import com.jalderix.nitro.queueplayer.ArtworkTransform
import com.jalderix.nitro.queueplayer.DefaultArtworkProvider

import dc.f0_2

import gradient.GradientDirection

import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.EnumSet
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.reflect.KProperty

import l0.j0_2

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Holds two values whose meaning depends on [kind]; each kind backs one of the implemented callbacks.
 */
class ControllerHolder private constructor(
    val kind: Int,
    var first: Any?,
    @JvmField var second: Any?
) : ShaderSource, m0_2, j3.l_2, Callback, BitmapLoader, t7.k, com.bumptech.glide.load.data.c_2,
    m7.a_2, mc.A_2, o7.n_2, p1.b_2, q2.m_2, R7.a_2 {

    /**
     * Takes the two values in the order second then first and swaps them into place; flag is not
     * used.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?, flag: Boolean) : this(kind, firstValue, secondValue)

    /**
     * Same slots as the primary constructor, with kind moved to the last parameter.
     */
    constructor(firstValue: Any?, secondValue: Any?, kind: Int) : this(kind, firstValue, secondValue)
    // kind 2
    constructor(context: Context, token: Token?) : this(2, null, null) {
        // Checked before either slot is set, so a null token leaves no half-built controller state
        // behind.
        if (token == null) throw IllegalArgumentException("sessionToken must not be null")
        // Synchronized set of registered callbacks, which registerCallback and unregisterCallback
        // use to reject duplicate or unknown callbacks.
        second = Collections.synchronizedSet(HashSet<Any?>())
        first = android.support.v4.media.session.h_2(context, token)
    }
    // kind 3
    constructor(node: c1.F_2, value: a1.Q_2) : this(3, node, l0.f_2.u(value))
    // kind 8
    constructor(abi: String, entries: ArrayList<*>) : this(8, abi, Collections.unmodifiableList(entries))

    /**
     * Picks initial slot contents by kind; any kind not listed gets an m0.e_2 pending list in
     * first, backed by 16 slots and starting at size 0, which dispatchPending later drains.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            10 -> { first = Collections.emptyMap<Any, Any>(); second = g9.b_2.a }
            11 -> { first = LinkedHashMap<Any, Any>(); second = LinkedHashMap<Any, Any>() }
            16 -> { first = r.J_2<Any?, Any?>(); second = r.J_2<Any?, Any?>() }
            22 -> {
                first = E3.m_2(1000L); second = F3.d_2.a(10, L3.a_2(14))
            }
            else -> {
                first = m0.e_2(arrayOfNulls<c1.F_2>(16), 0)
            }
        }
    }
    // kind 12
    constructor(registry: c.g_2, key: String, contract: S4.a_2) : this(12, key, registry)

    /**
     * Built after the primary constructor so the lambda can capture this.
     */
    constructor(states: Map<*, *>) : this(21, states, null) {
        second = Sc.l_2("Java nullability annotation states").c(Fc.l_2(18, this))
    }

    /**
     * Objects.requireNonNull throws NullPointerException at once for a null request, before any
     * later callback can fail on it.
     */
    constructor(request: m7.g_2?, image: ImageHolder?) : this(20, image, Objects.requireNonNull(request))
    constructor(client: o7.m_2?, listener: o7.n_2?) : this(23, listener, Objects.requireNonNull(client))
    constructor(source: p2.c_2) : this(27, null, source)
    /**
     * Holds state sets ordered from most to least specific and ending with an empty set, so a
     * lookup that checks them in order falls through to the last entry.
     */
    constructor(owner: pa.a_2) : this(25, owner, null) {
        second = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused),
            IntArray(0)
        )
    }
    /**
     * getValueOrDefault invokes this initializer whenever second is still null.
     */
    constructor(initializer: () -> Any?) : this(5, initializer, null)

    override fun b(): Any? = first as q2.v_2?

    override fun c(task: R7.h_2): Any? {
        val rpc = first as q7.b_2
        val data = second as Bundle?
        if (!task.i()) {
            return task
        }
        val result = task.g() as Bundle?
        if (result != null && result.containsKey("google.messenger")) {
            return rpc.a(data).m(q7.g_2.n, q7.d_2.o)
        }
        return task
    }

    /**
     * Acts only when a node state with a non-null f exists for the slot key held in second.
     */
    override fun cancel() {
        if ((getCurrentNodeState()?.f) != null) {
            a1.M_2.b(first as a1.M_2, second)
        }
    }

    /**
     * Unregisters a launcher key from the registry held in second. Its request code is freed only
     * when the key is not in registry.d. Any parsed or still-pending result for the key is logged
     * before it is dropped, so a late result is not delivered to a registration that no longer
     * exists.
     */
    fun dropPendingResult() {
        val registry = second as c.g_2
        val key = first as String
        val pendingResults = registry.g
        val parsedResults = registry.f
        if (!registry.d.contains(key)) {
            val requestCode = registry.b.remove(key) as Int?
            if (requestCode != null) {
                registry.a.remove(requestCode)
            }
        }
        registry.e.remove(key)
        if (parsedResults.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                F0_2.q("Dropping pending result for request ", key, ": ").append(parsedResults.get(key)).toString()
            )
            parsedResults.remove(key)
        }
        if (pendingResults.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                F0_2.q("Dropping pending result for request ", key, ": ")
                    .append(pendingResults.getParcelable<Parcelable>(key)).toString()
            )
            pendingResults.remove(key)
        }
        if (registry.c.get(key) != null) {
            throw ClassCastException()
        }
    }

    /**
     * The identity check against generator.q means a failure from an earlier, replaced load is
     * ignored rather than reported for the current one.
     */
    override fun a(e: Exception?) {
        val generator = second as l3.E_2
        val loadData = first as p3.s_2
        val current = generator.q
        if (current != null && current === loadData) {
            val fetcher = loadData.c
            generator.m.c(generator.r, e, fetcher, fetcher.dataSource)
        }
    }

    /**
     * When data is present and the disk strategy accepts the fetcher's data source, it keeps the
     * data and calls m.l(2) instead of returning the result directly; otherwise, including null
     * data, it reports the result at once. Callbacks from a stale load are ignored as in a.
     */
    override fun d(data: Any?) {
        val generator = second as l3.E_2
        val loadData = first as p3.s_2
        val current = generator.q
        if (current != null && current === loadData) {
            val strategy = generator.l.p
            if (data != null && strategy.a(loadData.c.dataSource)) {
                generator.p = data
                generator.m.l(2)
                return
            }
            val fetcher = loadData.c
            generator.m.a(loadData.a, data, fetcher, fetcher.dataSource, generator.r)
        }
    }

    /**
     * The bitmap is stored on the image before the image is attached to the request, so
     * request.a() sees the filled image.
     */
    override fun s(bitmap: Bitmap?) {
        val image = first as ImageHolder
        image.bitmap = bitmap
        val request = second as m7.g_2
        request.l = image
        request.a()
    }

    /**
     * The three load methods all delegate to the wrapped CacheBitmapLoader and pass each future
     * through an ArtworkTransform; the second argument, 0, 1 or 2, tells which call made it.
     */
    override fun loadBitmap(uri: Uri): com.google.common.util.concurrent.I_2<Bitmap> {
        return d4.a_2.g(
            (first as CacheBitmapLoader).loadBitmap(uri),
            androidx.media3.extractor.mp4.a_2(1, ArtworkTransform(this, 0))
        )
    }

    /**
     * Falls back to the default artwork provider in two cases: the metadata has neither an artwork
     * URI nor artwork data, or the cache loader returns a null future. Either way the caller gets
     * a completed future instead of null.
     */
    override fun loadBitmapFromMetadata(metadata: MediaMetadata): com.google.common.util.concurrent.I_2<Bitmap> {
        val fallback = second as DefaultArtworkProvider
        if (metadata.artworkUri == null && metadata.artworkData == null) {
            return d4.a_2.z(fallback.invoke() as Bitmap)
        }
        val future = (first as CacheBitmapLoader).loadBitmapFromMetadata(metadata)
            ?: return d4.a_2.z(fallback.invoke() as Bitmap)
        return d4.a_2.g(
            future,
            androidx.media3.extractor.mp4.a_2(2, ArtworkTransform(this, 1))
        )
    }

    override fun decodeBitmap(data: ByteArray): com.google.common.util.concurrent.I_2<Bitmap> {
        return d4.a_2.g(
            (first as CacheBitmapLoader).decodeBitmap(data),
            androidx.media3.extractor.mp4.a_2(3, ArtworkTransform(this, 2))
        )
    }

    override fun supportsMimeType(mimeType: String): Boolean {
        return (first as CacheBitmapLoader).supportsMimeType(mimeType)
    }

    /**
     * Moves the cursor with option 2 and then checks that a second move with the same option from
     * the result also succeeds. getTextRunCursor returns -1 when no valid position exists, so
     * either failure yields -1.
     */
    override fun q(offset: Int): Int {
        val text = first as CharSequence
        val paint = second as TextPaint
        val textRunCursor = paint.getTextRunCursor(text, 0, text.length, false, offset, 2)
        if (textRunCursor == -1 || paint.getTextRunCursor(text, 0, text.length, false, textRunCursor, 2) == -1) {
            return -1
        }
        return textRunCursor
    }

    /**
     * Single move with option 0; unlike e, it does not check that a further move is possible.
     */
    override fun l(offset: Int): Int {
        val text = first as CharSequence
        val paint = second as TextPaint
        return paint.getTextRunCursor(text, 0, text.length, false, offset, 0)
    }

    /**
     * Same two-step check as q, using option 0.
     */
    override fun e(offset: Int): Int {
        val text = first as CharSequence
        val paint = second as TextPaint
        val textRunCursor = paint.getTextRunCursor(text, 0, text.length, false, offset, 0)
        if (textRunCursor == -1 || paint.getTextRunCursor(text, 0, text.length, false, textRunCursor, 0) == -1) {
            return -1
        }
        return textRunCursor
    }

    /**
     * Single move with option 2, the unchecked counterpart of q.
     */
    override fun i(offset: Int): Int {
        val text = first as CharSequence
        val paint = second as TextPaint
        return paint.getTextRunCursor(text, 0, text.length, false, offset, 2)
    }

    /**
     * Builds a CSS-style linear gradient: 0 degrees runs bottom to top, and angles grow clockwise,
     * so 90 runs left to right. Keyword directions get angles from the box's aspect ratio; for a
     * 100 by 100 box, the first mapping gives 90 - atan(1) = 45 degrees.
     */
    override fun createShader(width: Float, height: Float): Shader {
        val direction = first as GradientDirection
        val degrees: Double = when (direction) {
            is AngleDirection -> direction.angle
            is KeywordDirection -> {
                val keyword = direction.keyword
                val dx = width.toDouble()
                val dy = height.toDouble()
                when (DirectionWhenMappings.`$EnumSwitchMapping$0`[keyword.ordinal]) {
                    1 -> 90.0 - Math.toDegrees(Math.atan(dx / dy))
                    2 -> Math.toDegrees(Math.atan(dx / dy)) + 90.0
                    3 -> Math.toDegrees(Math.atan(dx / dy)) + 270.0
                    4 -> Math.toDegrees(Math.atan(dy / dx)) + 180.0
                    else -> throw Dc.J_2(0)
                }
            }
            else -> throw Dc.J_2(0)
        }
        // Kotlin's % keeps the sign of the dividend, so -30 % 360 is -30; adding 360 turns it into
        // 330.
        var normalizedAngle = degrees % 360.0
        if (normalizedAngle < 0.0) {
            normalizedAngle += 360.0
        }
        // The four axis-aligned angles are set directly, which avoids a tangent that would be zero
        // or infinite.
        val startEnd = when {
            normalizedAngle == 0.0 -> floatArrayOf(0f, height) to floatArrayOf(0f, 0f)
            normalizedAngle == 90.0 -> floatArrayOf(0f, 0f) to floatArrayOf(width, 0f)
            normalizedAngle == 180.0 -> floatArrayOf(0f, 0f) to floatArrayOf(0f, height)
            normalizedAngle == 270.0 -> floatArrayOf(width, 0f) to floatArrayOf(0f, 0f)
            else -> {
                // Projects the corner onto the gradient line. For 45 degrees in a 100 by 100 box:
                // tanAngle 1, perpSlope -1, corner (50, 50), intercept 100, sx 50, sy 50. That
                // gives a start of (0, 100) and an end of (100, 0), the bottom-left to top-right
                // diagonal.
                val slope = 90.0 - normalizedAngle
                val tanAngle = Math.tan(Math.toRadians(slope)).toFloat()
                val perpSlope = -1 / tanAngle
                val halfHeight = height / 2f
                val halfWidth = width / 2f
                // Corner of the box that the gradient line points towards
                val (dx, dy) = when {
                    normalizedAngle < 90.0 -> halfWidth to halfHeight
                    normalizedAngle < 180.0 -> halfWidth to -halfHeight
                    normalizedAngle < 270.0 -> -halfWidth to -halfHeight
                    else -> -halfWidth to halfHeight
                }
                // The line through the corner has slope perpSlope; sx and sy are where it crosses
                // the gradient line through the centre, measured from the centre with y pointing
                // up.
                val intercept = dy - dx * perpSlope
                val sx = intercept / (tanAngle - perpSlope)
                val sy = perpSlope * sx + intercept
                // Screen y grows downward, so sy is added for the start and subtracted for the
                // end.
                floatArrayOf(halfWidth - sx, halfHeight + sy) to floatArrayOf(halfWidth + sx, halfHeight - sy)
            }
        }
        val startPoint = startEnd.first
        val endPoint = startEnd.second
        // The line length is passed with the stops so that l7.f_2.q can resolve stop positions
        // against it; for the 45 degree example it is about 141.4.
        val lineLength = Math.sqrt(
            ((endPoint[0] - startPoint[0]) * (endPoint[0] - startPoint[0]) +
            (endPoint[1] - startPoint[1]) * (endPoint[1] - startPoint[1])).toDouble()
        ).toFloat()
        val renderStops = l7.f_2.q(second as ArrayList<*>, lineLength)
        val (colors, positions) = Pair(
            IntArray(renderStops.size),
            FloatArray(renderStops.size)
        )
        // A stop whose color or position is null leaves 0 and 0f at its index, because IntArray
        // and FloatArray are zero-filled.
        renderStops.forEachIndexed { index, item ->
            val stop = item as ColorStop
            val color = stop.color
            val position = stop.position
            if (color != null && position != null) {
                colors[index] = color
                positions[index] = position
            }
        }
        return LinearGradient(
            startPoint[0], startPoint[1],
            endPoint[0], endPoint[1],
            colors, positions, Shader.TileMode.CLAMP
        )
    }

    /**
     * Kind 14 sends the namespace and options with transaction code 5 and then registers the
     * completion under session.s. If a completion is already waiting, the new one fails with
     * Status 2001 and the earlier one is kept. Other kinds send a callback wrapper plus the name
     * array with code 6, and no completion is stored here.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        when (kind) {
            14 -> {
                val completion = taskSource as R7.i_2
                val session = first as j7.D_2
                val namespace = second as String?
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as o7.w_2
                session.i()
                val service: G7.a_2 = gmsClient.k() as o7.g_2
                val options = V_2.h()
                val parcel = service.W()
                parcel.writeString(namespace)
                com.google.android.gms.internal.cast.F_2.b(parcel, options)
                service.g0(parcel, 5)
                synchronized(session.s) {
                    if (session.p != null) {
                        completion.a(v7.s_2.j(Status(2001, null, null)))
                    } else {
                        session.p = completion
                    }
                }
            }
            else -> {
                val media = first as o7.r_2
                val completion = taskSource as R7.i_2
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as o7.s_2
                val callbacks = o7.p_2(media, completion, 1)
                val service: G7.a_2 = gmsClient.k() as o7.j
                val options = V_2.h()
                val names = second as Array<String>?
                val parcel = service.W()
                com.google.android.gms.internal.cast.F_2.c(parcel, callbacks)
                parcel.writeStringArray(names)
                com.google.android.gms.internal.cast.F_2.b(parcel, options)
                service.g0(parcel, 6)
            }
        }
    }

    /**
     * Treats a missing or already complete precomposition as done.
     */
    override fun m(condition: F4.e_2): Boolean {
        val precomposition = getCurrentNodeState()?.f
        if (precomposition == null || precomposition.c()) {
            return true
        }
        val snapshot = A0.z_2.e()
        val readObserver = snapshot?.e()
        // The snapshot is entered before e runs and restored in finally, so the previous snapshot
        // and read observer come back even if e throws.
        val previous = A0.z_2.h(snapshot)
        try {
            return precomposition.e(condition)
        } finally {
            A0.z_2.k(snapshot, previous, readObserver)
        }
    }

    /**
     * Copies the pending nodes into a reusable buffer and clears the list before dispatching. Work
     * queued during dispatch therefore lands in the empty list and is not lost. second is null
     * during the loop, so a nested call allocates its own buffer instead of overwriting this one.
     * For 3 pending nodes, the buffer is max(16, 3) = 16 slots.
     */
    fun dispatchPending() {
        val pending = first as m0.e_2<c1.F_2>
        pending.o(p0_2.m)
        var count = pending.n
        var buffer = second as Array<c1.F_2?>?
        if (buffer == null || buffer.size < count) {
            buffer = arrayOfNulls(Math.max(16, count))
        }
        second = null
        // Copied front to back and walked back to front, so the last queued node is dispatched
        // first; only nodes whose Z flag is still set are dispatched.
        for (position in 0 until count) {
            buffer[position] = pending.l[position] as c1.F_2?
        }
        pending.h()
        count--
        while (-1 < count) {
            val node = buffer[count]!!
            if (node.Z) {
                dispatchNodeTree(node)
            }
            // Clearing each slot keeps the reused buffer from holding nodes after dispatch.
            buffer[count] = null
            count--
        }
        second = buffer
    }

    /**
     * Returns a cached hex key when present; otherwise it hashes the key with a pooled digest and
     * stores the result. The cache is locked only around the get and the put, not during hashing.
     */
    fun computeDiskCacheKey(key: j3.f_2): String {
        val cache = first as E3.m_2
        val cached = synchronized(cache) {
            cache.a(key) as String?
        }
        val safeKey = cached ?: run {
            val pool = second as android.support.v4.media.session.s_2
            val container = pool.acquire() as n3.i_2
            try {
                key.updateDiskCacheKey(container.l)
                val digest = container.l.digest()
                val hexChars = E3.p_2.b
                // hexChars is one shared array, so encoding it and building the String must happen
                // under its lock.
                synchronized(hexChars) {
                    var index = 0
                    while (index < digest.size) {
                        val value = digest[index]
                        val charIndex = index * 2
                        // Each byte becomes two hex characters from its high and low nibbles.
                        // Masking with 255 first makes negative bytes unsigned, so -1 becomes 255,
                        // giving indexes 15 and 15.
                        hexChars[charIndex] = E3.p_2.a[(value.toInt() and 255) ushr 4]
                        hexChars[charIndex + 1] = E3.p_2.a[value.toInt() and 15]
                        index++
                    }
                    String(hexChars)
                }
            } finally {
                // The container goes back to the pool in finally, even when updateDiskCacheKey or
                // the digest throws.
                pool.a(container)
            }
        }
        synchronized(cache) {
            cache.d(key, safeKey)
            return safeKey
        }
    }

    fun stateValue(): a1.Q_2 {
        return (second as j0_2<*>).value as a1.Q_2
    }

    /**
     * The set add rejects duplicates before any binding happens. Handler() binds to the calling
     * thread's Looper, so this must run on a thread that has one.
     */
    fun registerCallback(callback: androidx.mediarouter.app.p_2?) {
        if (callback == null) throw IllegalArgumentException("callback must not be null")
        if (!(second as MutableSet<Any?>).add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered")
            return
        }
        val handler = Handler()
        callback.f(handler)
        val controller = first as android.support.v4.media.session.h_2
        controller.a.registerCallback(callback.a, handler)
        // Under controller.b: if an extra binder is available, a stub is created, stored and
        // attached to it now. Otherwise the callback is queued in controller.c with no stub. A
        // RemoteException is logged, not rethrown, and the callback stays registered.
        synchronized(controller.b) {
            if (controller.e.a() != null) {
                val stub = android.support.v4.media.session.g_2(callback)
                controller.d.put(callback, stub)
                callback.c = stub
                try {
                    controller.e.a().H(stub)
                    callback.e(13, null, null)
                } catch (e: RemoteException) {
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                }
            } else {
                callback.c = null
                controller.c.add(callback)
            }
        }
    }

    fun removeEntry(key: l0.T_2) {
        val removedValue = (second as r.J_2<Any?, Any?>).g(key)
        if (removedValue != null) {
            if (removedValue !is r.F_2<*>) {
                throw ClassCastException()
            }
            if (removedValue.b > 0) {
                removedValue.a[0] as Any
                throw ClassCastException()
            }
        }
    }

    /**
     * Updates the current node state, if any, before calling state.e with the key in second.
     */
    override fun apply(): n0_2 {
        val state = first as a1.M_2
        val nodeState = getCurrentNodeState()
        if (nodeState != null) {
            state.c(nodeState, false)
        }
        return state.e(second)
    }

    override fun isComplete(): Boolean {
        val precomposition = getCurrentNodeState()?.f
        if (precomposition != null) {
            return precomposition.c()
        }
        return true
    }

    /**
     * Unknown callbacks are logged and ignored. callback.f(null) runs in finally, so the handler
     * is cleared even if removal throws.
     */
    fun unregisterCallback(callback: androidx.mediarouter.app.p_2?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        if (!(second as MutableSet<Any?>).remove(callback)) {
            Log.w("MediaControllerCompat", "the callback has never been registered")
            return
        }
        try {
            (first as android.support.v4.media.session.h_2).b(callback)
        } finally {
            callback.f(null)
        }
    }

    /**
     * Returns true without adding a span when bit 4 of metadata.c is set. Otherwise the spannable
     * wrapper is created once, copying plain text into a SpannableString, and each later call adds
     * a span over start to end on that same wrapper.
     */
    override fun n(sequence: CharSequence?, start: Int, end: Int, metadata: q2.t_2): Boolean {
        if ((metadata.c and 4) > 0) {
            return true
        }
        if (first == null) {
            first = q2.v_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        second as r7.g_2
        val span = q2.u_2(metadata)
        (first as q2.v_2).setSpan(span, start, end, 33)
        return true
    }

    override fun p(namespace: String?, requestId: Long, sentAt: Long, receivedAt: Long) {
        (first as o7.n_2?)?.p(namespace, requestId, sentAt, receivedAt)
    }

    /**
     * With no listener, nothing happens. For code 2001, it logs the local sequence number and
     * calls zzh on every client callback before forwarding. CopyOnWriteArrayList iterates a
     * snapshot, so callbacks added or removed during the loop do not disturb it.
     */
    override fun r(namespace: String?, requestId: Long, statusCode: Int, payload: Any?, sentAt: Long, receivedAt: Long) {
        val listener = first as o7.n_2? ?: return
        var code = statusCode
        if (code == 2001) {
            val client = second as o7.m_2
            val logger = client.a as o7.b_2
            Log.w(
                logger.a,
                logger.c(
                    "Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d",
                    client.i
                )
            )
            for (callback in (client.h.m as l7.l_2).h as CopyOnWriteArrayList<l7.i_2>) {
                callback.zzh()
            }
            code = 2001
        }
        listener.r(namespace, requestId, code, payload, sentAt, receivedAt)
    }

    /**
     * Takes the bitmap out of the drawable resource, wraps it with the pool in first, and hands it
     * to the bitmap encoder in second.
     */
    override fun h(resource: Any?, file: File?, options: j3.i_2?): Boolean {
        val drawableResource = resource as l3.A_2
        return (second as com.bumptech.glide.load.resource.bitmap.b_2).h(
            com.bumptech.glide.load.resource.bitmap.c_2(
                (drawableResource.get() as BitmapDrawable).bitmap,
                first as m3.a_2?
            ),
            file,
            options
        )
    }

    override fun j(options: j3.i_2?): Int = 2

    /**
     * Tries in order: a no-arg declared constructor, made accessible through second when needed;
     * then a factory chosen by collection or map interface; then the fallback a7.c_2. Subtypes are
     * tested before their supertypes, such as SortedSet before Set and ConcurrentNavigableMap
     * before ConcurrentMap, so the most specific match wins.
     */
    fun objectConstructorFor(typeToken: h9.a_2): d9.m_2 {
        val type = typeToken.b
        val rawType = typeToken.a
        val instanceCreators = first as Map<Any?, Any?>
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        var constructor: d9.m_2? = try {
            val declaredConstructor = rawType.getDeclaredConstructor()
            if (!declaredConstructor.isAccessible) {
                (second as g9.b_2).a(declaredConstructor)
            }
            DefaultConstructorFactory(declaredConstructor)
        } catch (ignored: NoSuchMethodException) {
            null
        }
        if (constructor != null) return constructor
        constructor = if (Collection::class.java.isAssignableFrom(rawType)) {
            when {
                SortedSet::class.java.isAssignableFrom(rawType) -> J3.d_2()
                EnumSet::class.java.isAssignableFrom(rawType) -> a2.d_2(13, type)
                Set::class.java.isAssignableFrom(rawType) -> L3.a_2(11)
                Queue::class.java.isAssignableFrom(rawType) -> O4.s_2()
                else -> Q8.e_2(11)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            when {
                ConcurrentNavigableMap::class.java.isAssignableFrom(rawType) -> R3.c_2(11)
                ConcurrentMap::class.java.isAssignableFrom(rawType) -> r7.g_2(10)
                SortedMap::class.java.isAssignableFrom(rawType) -> F4.j(11)
                else -> {
                    // Raw maps and maps whose key type is assignable to String take J3.c_2.
                    // Map<String, Int> does, while Map<Int, String> goes to F4.p_2.
                    var keyIsString = true
                    if (type is ParameterizedType) {
                        val keyType = type.actualTypeArguments[0]!!
                        val canonicalKeyType = d9.d_2.b(keyType)
                        val keyClass = d9.d_2.g(canonicalKeyType)
                        canonicalKeyType.hashCode()
                        keyIsString = String::class.java.isAssignableFrom(keyClass)
                    }
                    if (keyIsString) J3.c_2() else F4.p_2()
                }
            }
        } else null
        return constructor ?: a7.c_2(rawType, type)
    }

    override fun onResponse(call: Call, response: Response) {
    }

    /**
     * Uses a default message when none was given. The JS-side warning is sent only while a React
     * instance is active, but the native log line is always written.
     */
    override fun onFailure(call: Call, e: IOException) {
        val reactContext = first as ReactContext?
        val message = second as String? ?: "openDebugger error"
        if (reactContext != null && reactContext.hasActiveReactInstance()) {
            reactContext.getJSModule(RCTLog::class.java).logIfNoNativeHook("warn", message)
        }
        P3.a_2.r("ReactNative", message)
    }

    /**
     * Only kind 10 prints its map; every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> (first as Map<*, *>).toString()
            else -> super.toString()
        }
    }


    companion object {

        /**
         * Acts only on nodes with a0 above zero. When the node is idle and passes the other
         * checks, it walks the modifier chain for entries with the 256 bit and calls q0 on each
         * matching c1.o_2. Delegating c1.k entries are searched in place: a single matching child
         * is followed directly, while several go onto a stack that c1.l_2.e pops from. It then
         * clears Z and recurses into every child.
         */
        @JvmStatic
        fun dispatchNodeTree(node: c1.F_2) {
            if (node.a0 > 0) {
                if (node.R.d == c1.B_2.Idle && !node.p() && !node.q() && !node.b0 && node.J()) {
                    var modifier: C0.r_2? = node.Q.r as C0.r_2
                    if ((modifier!!.o and 256) != 0) {
                        while (modifier != null) {
                            if ((modifier.n and 256) != 0) {
                                var current: C0.r_2? = modifier
                                var buffer: m0.e_2<C0.r_2>? = null
                                while (current != null) {
                                    if (current is c1.o_2) {
                                        current.q0(c1.l_2.w(current, 256))
                                    } else if ((current.n and 256) != 0 && current is c1.k) {
                                        var child: C0.r_2? = current.A
                                        var count = 0
                                        while (child != null) {
                                            if ((child.n and 256) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = child
                                                } else {
                                                    if (buffer == null) {
                                                        buffer = m0.e_2(arrayOfNulls<C0.r_2>(16), 0)
                                                    }
                                                    if (current != null) {
                                                        buffer.c(current)
                                                        current = null
                                                    }
                                                    buffer.c(child)
                                                }
                                            }
                                            child = child.q
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = c1.l_2.e(buffer)
                                }
                            }
                            // o holds the bits of the rest of the chain, so the walk stops as soon
                            // as no later modifier can have the 256 bit.
                            if ((modifier.o and 256) == 0) {
                                break
                            }
                            modifier = modifier.q
                        }
                    }
                }
                node.Z = false
                val children = node.y()
                val content = children.l
                val size = children.n
                for (index in 0 until size) {
                    dispatchNodeTree(content[index] as c1.F_2)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseAbiList(inputStream: InputStream): ControllerHolder {
            val input = DataInputStream(inputStream)
            val archId = input.readByte().toInt()
            val abi = when (archId) {
                1 -> "arm64-v8a"
                2 -> "armeabi-v7a"
                3 -> "x86_64"
                4 -> "x86"
                else -> throw RuntimeException(l3.i_2.m(archId, "Unrecognized arch id: "))
            }
            val count = input.readShort().toInt() and 0xFFFF
            val abiList = ArrayList<String>()
            for (i in 0 until count) {
                val length = input.readShort().toInt() and 0xFFFF
                val bytes = ByteArray(length)
                input.readFully(bytes)
                abiList.add(String(bytes, StandardCharsets.UTF_8))
            }
            return ControllerHolder(abi, abiList)
        }
    }

    /**
     * The initializer's result is not stored in second, so it runs again on every read until
     * second is set.
     */
    fun getValueOrDefault(thisRef: Any, property: KProperty<*>): Any? {
        val value = second
        if (value == null) {
            return (first as () -> Any?).invoke()
        } else {
            return value
        }
    }

    /**
     * Resolves in two steps, from the key in second to a node and then from that node to its
     * state; it returns null if either lookup finds nothing.
     */
    fun getCurrentNodeState(): a1.F_2? {
        val state = first as a1.M_2
        val node = state.u.g(second) as c1.F_2?
        if (node != null) {
            return state.q.g(node) as a1.F_2?
        }
        return null
    }

    /**
     * Reapplies insets, then forwards to the wrapped callback with wrapped mode and menu objects.
     * Menu wrappers are cached in wrapper.o, so the same native menu always maps to the same
     * wrapper.
     */
    fun onActionModePrepared(mode: f0_2?, menu: Menu?): Boolean {
        val contentView = (second as i.x_2).M
        val viewRegistry = androidx.core.view.S_2.a
        contentView.requestApplyInsets()
        val wrapper = first as Ya.b_2
        val callback = wrapper.l as ActionMode.Callback
        val wrappedMode = wrapper.j(mode)
        val menus = wrapper.o as SimpleArrayMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = n.A_2(wrapper.m as Context, menu as n.l_2?)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * Notifies the wrapped callback first, then cancels the delegate's pending callback and any
     * running animator. It starts a new animation on G with target 0 and a completion listener,
     * then clears F and reapplies insets.
     */
    fun onActionModeDestroyed(mode: f0_2?) {
        val wrapper = first as Ya.b_2
        (wrapper.l as ActionMode.Callback).onDestroyActionMode(wrapper.j(mode))
        val delegate = second as i.x_2
        if (delegate.H != null) {
            delegate.w.decorView.removeCallbacks(delegate.I)
        }
        if (delegate.G != null) {
            delegate.J?.b()
            val animator = androidx.core.view.S_2.b(delegate.G)
            animator.a(0.0f)
            delegate.J = animator
            animator.d(i.n_2(2, this))
        }
        delegate.F = null
        val contentView = delegate.M
        val viewRegistry = androidx.core.view.S_2.a
        contentView.requestApplyInsets()
        delegate.J()
    }


}
