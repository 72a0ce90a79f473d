/*
 * Packs many unrelated small helpers into one class: every instance carries a kind number and two
 * untyped slots, and each constructor fills those slots for one kind. The methods read the slots
 * back by casting, so a member only works on a holder built by the matching constructor; on any
 * other holder it fails with a ClassCastException. The largest group is a recency-ordered pool: a
 * sentinel LinkedEntry in primary heads a circular doubly linked list, and a key-to-entry map sits
 * in secondary. addValue, pollValue, pollLeastRecent and the kind 20 branch of toString all keep
 * that list and map in step. Other groups hold a listener list with an id counter, a write-lock
 * table with a bounded recycle pool, an HTTP connection view with a Host header override, text
 * boundary helpers and an edit-command batch applier.
 */
package app.bridge

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.Choreographer
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.core.view.A_2
import androidx.core.widget.NestedScrollView
import androidx.mediarouter.app.s_2

import com.bumptech.glide.load.resource.bitmap.o_2
import com.bumptech.glide.load.resource.bitmap.x_2
import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.Y_2
import com.facebook.react.uimanager.a0_2
import com.facebook.react.uimanager.b0_2
import com.facebook.react.uimanager.m0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalderix.nitro.queueplayer.ListenerEntry

import app.boundary.TextBoundary
import app.cache.WriteLock
import app.cast.NamespaceValidator
import app.cast.RequestCallback
import app.cast.RequestTracker
import app.collection.GrowableArray
import app.compute.Applicable
import app.compute.Evaluator
import app.compute.Outcome
import app.config.ConfigSource
import app.coordinator.CoordinatorParams
import app.cursor.TextCursor
import app.editing.EditingBuffer
import app.editing.RouteController
import app.grid.GridState
import app.grouping.Grouping
import app.http.ConnectionPoint
import app.http.HttpMethod
import app.inject.Factory
import app.input.EditCommand
import app.input.EditorValue
import app.items.ItemSource
import app.logging.Logger
import app.match.Candidate
import app.messaging.MessengerCompat
import app.navigation.NavigationItemView
import app.playback.DispatchedTask
import app.pool.BitmapStore
import app.pool.LinkedEntry
import app.pool.PoolKey
import app.scroll.ScrollHost
import app.server.ServerCall
import app.sheet.SheetSettings
import app.sheetview.SheetContainerView
import app.tabs.TabsContainer
import app.tabs.callbacks.TabBarView
import app.textrange.StyledText
import app.textrange.TextSpan
import app.textrange.TextSpans
import app.time.WallClock
import app.timer.UptimeClock
import app.transport.DeliveryDefaults
import app.transport.DeliveryRuntime
import app.transport.DeliveryScheduler
import app.util.Checks
import app.util.ErrorCapture
import app.work.Operation

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import javax.inject.Provider

/**
 * Holds two values whose meaning depends on [type]; each constructor and member serves one kind of holder.
 */
@Suppress("UNCHECKED_CAST")
class MultiTypeHolder<T> : Applicable, Factory, ConnectionPoint, o_2, Y_2, TextBoundary, RequestCallback, ItemSource,
    Operation {
    /**
     * Selects the kind of holder. Only cancel and toString branch on it; every other member relies
     * on the caller to use the right kind.
     */
    @JvmField
    val type: Int
    /**
     * First slot. Its runtime type depends on the constructor. applyEdits replaces it after each
     * successful batch, and clearIfReferences may clear the reference it holds.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * Stores both slots unchanged under the given kind, so the caller alone decides what each slot
     * holds and which members may then be called.
     */
    constructor(primaryArg: Any?, secondaryArg: Any?, typeArg: Int) {
        type = typeArg
        primary = primaryArg
        secondary = secondaryArg
    }

    /**
     * Reading interfaceDescriptor can itself throw RemoteException. The descriptor decides which
     * slot is filled: a Messenger goes into primary, or a MessengerCompat into secondary, never
     * both. Any other descriptor is logged and rejected, so no half-built holder is returned.
     */
    @Throws(RemoteException::class)
    constructor(primary: IBinder) {
        type = 27
        val descriptor = primary.interfaceDescriptor
        when (descriptor) {
            "android.os.IMessenger" -> {
                this.primary = Messenger(primary)
                this.secondary = null
            }
            "com.google.android.gms.iid.IMessengerCompat" -> {
                this.secondary = MessengerCompat(primary)
                this.primary = null
            }
            else -> {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $descriptor")
                throw RemoteException()
            }
        }
    }

    /**
     * The slots are swapped on purpose: the callback goes into primary and the tracker into
     * secondary, which is the layout reportAttempt and reportTiming cast back to.
     */
    constructor(primaryArg: RequestTracker, secondaryArg: RequestCallback?) {
        type = 23
        primary = secondaryArg
        secondary = primaryArg
    }

    /**
     * Only primary is set, to the source's value, or to null when the source itself is null;
     * secondary stays null.
     */
    constructor(primary: ConfigSource?) {
        type = 21
        this.primary = primary?.value
    }

    constructor(primary: FrameLayout) {
        type = 12
        this.primary = primary
        // secondary holds the behavior object returned for this frame, kept next to the frame it
        // was obtained from.
        secondary = BottomSheetBehavior.D(primary)
    }

    constructor(primary: Context, secondary: SheetSettings) {
        type = 11
        this.primary = secondary
        val view: View = SheetContainerView(primary)
        // -1 in both dimensions equals the platform's MATCH_PARENT value, so the new container
        // fills its parent.
        view.layoutParams = CoordinatorParams(-1, -1)
        this.secondary = view
    }

    /**
     * Prepares empty containers for the listed kinds. Any kind not listed gets two empty
     * WeakReferences, which is the layout findScrollContainer and clearIfReferences expect.
     */
    constructor(typeArg: Int) {
        type = typeArg
        when (typeArg) {
            9 -> {
                primary = CopyOnWriteArrayList<ListenerEntry>()
                // The counter starts at 0, so the first id handed out by addRequest is 1.
                secondary = AtomicLong(0L)
            }
            10 -> {
                primary = GrowableArray(arrayOfNulls<Reference<*>>(16), 0)
                secondary = ReferenceQueue<Any>()
            }
            18 -> {
                primary = HashMap<Any, Any>()
                secondary = HashMap<Any, Any>()
            }
            19 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            20 -> {
                // Sentinel head of the recency list; the list methods stop when they reach it
                // again.
                primary = LinkedEntry(null)
                secondary = HashMap<Any, LinkedEntry>()
            }
            22 -> {
                primary = HashMap<Any, Any>()
                // releaseLock returns finished locks into the m deque of this pool object.
                secondary = A_2(29)
            }
            26 -> {
                // Choreographer.getInstance needs the calling thread to have a Looper, so this
                // kind can only be built on such a thread.
                primary = Choreographer.getInstance()
                secondary = Looper.myLooper()
            }
            29 -> {
                primary = null
                secondary = null
            }
            else -> {
                primary = WeakReference<Any>(null)
                secondary = WeakReference<Any>(null)
            }
        }
    }

    constructor(primary: DispatchedTask) {
        type = 17
        this.primary = primary
        // The counter starts at 0 so cancel can run the task at most once, through a
        // compare-and-set.
        secondary = AtomicInteger(0)
    }

    constructor(primary: ServerCall) {
        type = 6
        val r = primary.request.localPoint()
        val requestBuilder = primary.request
        this.primary = r
        // The Host value read from the request goes into secondary; getHost and getPort prefer it
        // over the wrapped connection point.
        val host = com.facebook.imagepipeline.nativecode.c_2.E(requestBuilder, "Host")
        this.secondary = host
    }

    constructor(primary: ViewManager<*, *>) {
        type = 8
        this.primary = primary
        // secondary holds the setter table for this manager's class, which O looks up by prop
        // name.
        this.secondary = b0_2.c(primary.javaClass)
    }

    constructor(primaryArg: s_2, secondaryArg: RouteController) {
        type = 3
        // The slots are swapped: the RouteController goes into primary and the s_2 into secondary.
        secondary = primaryArg
        primary = secondaryArg
    }

    private fun y() {}

    /**
     * An explicit container stored in secondary wins, then the ScrollHost's container. Otherwise
     * it walks down the chain of first children, starting with child itself, until it meets a
     * ScrollView or NestedScrollView. Siblings are never examined: for FrameLayout > LinearLayout
     * > ScrollView it returns the ScrollView, but if the LinearLayout's first child is a TextView
     * it returns null.
     */
    fun findScrollContainer(child: ViewGroup): ViewGroup? {
        var current: View? = child
        (this.secondary as WeakReference<ViewGroup?>).get()?.let { return it }
        (this.primary as WeakReference<ScrollHost?>).get()?.scrollContainer()?.let { return it }
        var result: ViewGroup? = null
        while (current != null) {
            when (current) {
                is ScrollView, is NestedScrollView -> { result = current as ViewGroup; break }
            }
            if (current is ViewGroup && (current as ViewGroup).childCount != 0) {
                current = (current as ViewGroup).getChildAt(0)
            } else { break }
        }
        return result
    }

    /**
     * Finds or creates the entry for the key and moves it to the most-recent end. It then pops the
     * entry's last value, or returns null when there is none. When the map already holds an entry,
     * the passed key is recycled because the stored key stays in use. An entry created here has no
     * values, so the call returns null but the entry stays in both the map and the list.
     */
    fun pollValue(listenerRef: PoolKey): Any? {
        val map = this.secondary as HashMap<PoolKey, LinkedEntry>
        var entry = map[listenerRef]
        if (entry == null) {
            entry = LinkedEntry(listenerRef)
            map[listenerRef] = entry
        } else {
            listenerRef.recycle()
        }
        // Unlink the entry and move it to the front, right after the head.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        entry.prev = this.primary as LinkedEntry
        // This line must run after prev points at the head, so next becomes the former first
        // entry; the two lines below then point both neighbours back at this entry.
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        // Values behave as a stack: the value added last is returned first.
        val size = entry.values?.size ?: 0
        if (size > 0) {
            return entry.values.removeAt(size - 1)
        }
        return null
    }

    fun newAutofillId2(pageId: Long): AutofillId {
        return (this.primary as ContentCaptureSession).newAutofillId((this.secondary as View).autofillId, pageId)
    }

    /**
     * A new key is linked just before the head, at the least-recent end, so it is the first that
     * pollLeastRecent examines until pollValue moves it forward. A repeated key is recycled, since
     * the map keeps the one stored first. The values list is created lazily on first use.
     */
    fun addValue(listenerRef: PoolKey, listener: Any?) {
        val map = this.secondary as HashMap<PoolKey, LinkedEntry>
        var entry = map[listenerRef]
        if (entry == null) {
            entry = LinkedEntry(listenerRef)
            entry.prev = entry
            // Link the new entry at the back, right before the head.
            val head = this.primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            map[listenerRef] = entry
        } else {
            listenerRef.recycle()
        }
        if (entry.values == null) {
            entry.values = arrayListOf()
        }
        entry.values.add(listener)
    }

    /**
     * The count of interested threads is changed under this holder's monitor, and a missing key
     * fails before any count changes. For example, a count of 2 drops to 1 and the lock stays
     * mapped; a count of 1 drops to 0, the lock is unmapped and pooled; a count of 0 throws. The
     * unlock itself runs after the monitor is released, once the map bookkeeping is finished.
     */
    fun releaseLock(safeKey: String) {
        val entry: WriteLock?
        synchronized(this) {
            entry = (this.primary as HashMap<String?, WriteLock?>)[safeKey]
            Checks.checkNotNull(entry, "Argument must not be null")
            val interestedThreads = entry!!.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${entry.interestedThreads}")
            }
            entry.interestedThreads = interestedThreads - 1
            if (entry.interestedThreads == 0) {
                val removed = (this.primary as HashMap<String?, WriteLock?>).remove(safeKey)
                if (removed != entry) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $entry, but actually removed: $removed, safeKey: $safeKey")
                }
                // Now that the lock is removed from our map, return the object to the pool.
                val pool = this.secondary as A_2
                synchronized(pool.m as ArrayDeque<Any?>) {
                    // The pool keeps at most 10 idle locks; extra released locks are simply not
                    // offered.
                    if ((pool.m as ArrayDeque<Any?>).size < 10) {
                        (pool.m as ArrayDeque<Any?>).offer(removed)
                    }
                }
            }
        }
        entry!!.lock.unlock()
    }

    /**
     * Removes the first entry with a matching id; an unknown id leaves the list unchanged. forEach
     * walks a snapshot of the copy-on-write list, so a removal during it does not affect that
     * pass.
     */
    fun removeRequest(entryId: Long) {
        val listeners = this.primary as CopyOnWriteArrayList<ListenerEntry>
        val entry = listeners.firstOrNull { it.entryId == entryId } ?: return
        listeners.remove(entry)
    }

    /**
     * Walks from the least-recent end (head.prev) toward the head and pops the first value it
     * finds. Each entry it passes with no values is unlinked, dropped from the map and has its key
     * recycled. It returns null only when no entry holds a value.
     */
    fun pollLeastRecent(): Any? {
        var e = (this.primary as LinkedEntry).prev
        while (e != this.primary) {
            val leastRecentlyUsedKey = e!!.listenerKey
            var v: Any? = null
            val size = e.values?.size ?: 0
            if (size > 0) { v = e.values.removeAt(size - 1) }
            if (v != null) {
                return v
            }

            // No values in this list. Remove it.
            e.prev.next = e.next
            e.next.prev = e.prev
            (this.secondary as HashMap<Any?, LinkedEntry>).remove(leastRecentlyUsedKey)

            // Return the key to its pool.
            (leastRecentlyUsedKey as PoolKey).recycle()
            // Unlinking changed only the neighbours' links, so e.prev still leads to the next
            // older entry.
            e = e.prev
        }
        return null
    }

    /**
     * Finds the tab bar's item view by the menu item's id, sets the screen's accessibility label
     * on the menu item, and stores the screen's test ID as the item view's tag.
     */
    fun bindTabItem(item: MenuItem, screen: TabsContainer) {
        val bottomNavigationView: View = (this.primary as TabBarView).findViewById<NavigationItemView>(item.itemId)
        item.contentDescription = screen.tabBarItemAccessibilityLabel
        bottomNavigationView.tag = screen.tabBarItemTestID
    }

    /**
     * The reference is cleared only while it still points at r, so a different host stored later
     * is not wiped. API 33 and later compare with refersTo; older levels compare the result of get
     * by identity.
     */
    fun clearIfReferences(r: ScrollHost?) {
        val reference = this.primary as WeakReference<ScrollHost?>
        val refersTo = if (Build.VERSION.SDK_INT >= 33) {
            reference.refersTo(r)
        } else {
            val current = reference.get()
            current != null && current === r
        }
        if (refersTo) {
            (this.primary as WeakReference<*>).clear()
        }
    }

    /**
     * Fields are separated by slashes in a fixed order: category, application id, namespaces, then
     * the flag. Absent fields leave their slashes in place. For example, id "ab12" with no
     * namespaces gives "…CATEGORY_CAST/AB12///ALLOW_IPV6". Namespaces without an id give
     * "…CATEGORY_CAST//ns//ALLOW_IPV6", and neither gives "…CATEGORY_CAST////ALLOW_IPV6".
     */
    fun buildCastUrl(): String {
        val urlBuilder = StringBuilder("com.google.android.gms.cast.CATEGORY_CAST")
        var hasApplicationId = false
        val applicationId = this.primary as String?
        if (applicationId != null) {
            // The id is upper-cased before the hex check, so "ab12" passes as "AB12". An empty id
            // fails, because + needs at least one character.
            val id = applicationId.uppercase(Locale.ROOT)
            if (!id.matches("[A-F0-9]+".toRegex())) {
                throw IllegalArgumentException("Invalid application ID: $applicationId")
            }
            urlBuilder.append("/").append(id)
            hasApplicationId = true
        }
        val namespaces = this.secondary as Collection<String>?
        if (namespaces != null) {
            // A non-null but empty collection is rejected, while null means namespaces are left
            // out.
            if (namespaces.isEmpty()) {
                throw IllegalArgumentException("Must specify at least one namespace")
            }
            if (applicationId == null) {
                urlBuilder.append("/")
            }
            urlBuilder.append("/")
            var first = true
            for (namespace in namespaces) {
                NamespaceValidator.check(namespace)
                if (!first) {
                    urlBuilder.append(",")
                }
                var encoded = namespace
                if (!NamespaceValidator.pattern.matcher(namespace).matches()) {
                    // Escape every character outside the allowed set as %xxxx.
                    val escaped = StringBuilder(namespace.length)
                    for (ch in namespace) {
                        if (ch in 'A'..'Z' || ch in 'a'..'z' || ch in '0'..'9' || ch == '_' || ch == '-' || ch == '.'
                            || ch == ':') {
                            escaped.append(ch)
                        } else {
                            // Each other character becomes % followed by its char code as four
                            // lower-case hex digits; for example, a space becomes %0020 and a
                            // slash becomes %002f.
                            escaped.append(String.format("%%%04x", ch.code))
                        }
                    }
                    encoded = escaped.toString()
                }
                urlBuilder.append(encoded)
                first = false
            }
        }

        // Together with the check below, this supplies the slashes that an absent id and absent
        // namespaces would otherwise have added.
        if (!hasApplicationId && namespaces == null) {
            urlBuilder.append("/")
        }
        if (namespaces == null) {
            urlBuilder.append("/")
        }
        urlBuilder.append("//ALLOW_IPV6")

        return urlBuilder.toString()
    }

    /**
     * Unknown prop names are ignored. When the setter's d is null the call gets (view, value);
     * otherwise it gets (view, d, value). The argument array is filled with nulls after use. Any
     * failure is logged and rethrown with the prop name and the manager's name.
     */
    override fun O(view: View, propName: String, o: Any?) {
        val setterCache = this.secondary as a0_2
        val viewManager = this.primary as ViewManager<*, *>
        val setter = setterCache.a[propName] as m0_2?
        if (setter != null) {
            val name = setter.a
            val index = setter.d
            try {
                val os: Array<Any?>
                if (index == null) {
                    os = m0_2.e.get() as Array<Any?>
                    os[0] = view
                    os[1] = setter.a(o, view.context)
                } else {
                    os = m0_2.f.get() as Array<Any?>
                    os[0] = view
                    os[1] = index
                    os[2] = setter.a(o, view.context)
                }
                setter.c.invoke(viewManager, *os)
                Arrays.fill(os, null)
                return
            } catch (e: Throwable) {
                Logger.e(ViewManager::class.java, "Error while updating prop $name", e)
                throw JSApplicationIllegalArgumentException(
                    "Error while updating property '$name' of a view managed by: ${viewManager.name}", e)
            }
        }
    }

    override fun Z(view: View, commandName: String, args: ReadableArray) {
    }

    override fun n() {
        val stream = this.primary as x_2
        synchronized(stream) {
            stream.n = stream.l.size
        }
    }

    override fun isComplete() = true

    /**
     * Steps forward through the cursor until a boundary lands on a non-whitespace character. It
     * returns -1 when the cursor runs out or reaches the end of the text. With a cursor that stops
     * at every character, text "a  b" and start 0 yield 3.
     */
    override fun nextNonWhitespace(posN: Int): Int {
        var pos = posN
        while (true) {
            pos = (this.secondary as TextCursor).following(pos)
            if (pos == -1 || pos == (this.primary as CharSequence).length) {
                return -1
            }
            if (!Character.isWhitespace((this.primary as CharSequence)[pos])) {
                return pos
            }
        }
    }

    /**
     * The inner source is always asked with a null index. A negative focusIndex returns its items
     * unchanged. Otherwise the groups collected for the focused item are placed in front, so with
     * focusIndex 2 the groups for item 2 come before the inner list.
     */
    override fun getItems(index: Int?): List<Any?> = (this.primary as ItemSource)
        .getItems(null)
        .let {
            val chipCliqueIds = (this.secondary as GridState).focusIndex
            if (chipCliqueIds < 0) {
                it
            } else {
                val chipGroupsForChipCliques = Grouping.collect(this.secondary as GridState, index, chipCliqueIds,
                    (this.secondary as GridState).itemAt(chipCliqueIds, (this.secondary as GridState).reversed)) as Collection<Any?>
                chipGroupsForChipCliques + it
            }
        }

    /**
     * Kind 1 does nothing. For other kinds, the counter works as a once-only flag: the first call
     * flips 0 to 1 and runs the task, and later or concurrent calls find 1 and do nothing.
     */
    override fun cancel() {
        when (type) {
            1 -> {}
            else -> {
                if ((this.secondary as AtomicInteger).compareAndSet(0, 1)) {
                    (primary as DispatchedTask).invoke()
                }
            }
        }
    }

    override fun isReady() = (this.primary as ItemSource).isReady()

    override fun toString(): String {
        return when (type) {
            6 -> {
                (primary as ConnectionPoint).let {
                    "OriginConnectionPoint(uri=${it.getUri()}, method=${it.getMethod()}, version=${it.getVersion()}, localAddress=${it.getLocalAddress()}, localPort=${it.getLocalPort()}, remoteAddress=${it.getRemoteHost()}, remotePort=${it.getRemotePort()})"
                }
            }
            // Lists entries from most recent (head.next) to least recent with their value counts,
            // such as "GroupedLinkedMap( {k1:2}, {k2:0} )". The trailing ", " is cut off, and an
            // empty map prints "GroupedLinkedMap(  )".
            20 -> {
                StringBuilder("GroupedLinkedMap( ").also { sb ->
                    var hasAtLeastOneValue = false
                    var key = (this.primary as LinkedEntry).next
                    while (key != this.primary) {
                        hasAtLeastOneValue = true
                        sb.append('{').append(key!!.listenerKey).append(':').append(key.values?.size ?: 0).append("}, ")
                        key = key.next
                    }
                    if (hasAtLeastOneValue) {
                        sb.delete(sb.length - 2, sb.length)
                    }
                    sb.append(" )")
                }.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * A Host header wins, with any port removed: "host:8080" gives "host", and a header without a
     * colon is returned whole.
     */
    override fun getHost(): String {
        val header: String? = this.secondary as String?
        if (header != null) {
            return header.substringBefore(":")
        }

        return (this.primary as ConnectionPoint).getHost()
    }

    /**
     * Steps backward through the cursor and returns the first boundary whose own character is not
     * whitespace, or -1 when the cursor runs out.
     */
    override fun previousNonWhitespace(posN: Int): Int {
        var pos = posN
        while (true) {
            pos = (this.secondary as TextCursor).preceding(pos)
            if (pos == -1) {
                return -1
            }
            if (!Character.isWhitespace((this.primary as CharSequence)[pos])) {
                return pos
            }
        }
    }

    /**
     * The tracker's current request is cleared before the callback is forwarded, so the callback
     * already finds it null. With no callback, only the clearing happens.
     */
    override fun reportAttempt(
        sessionId: String?,
        requestType: Long,
        state: Int,
        data: Any?,
        elapsed: Long,
        timestamp: Long
    ) {
        (this.secondary as RequestTracker).currentRequest = null
        (this.primary as RequestCallback?)?.reportAttempt(sessionId, requestType, state, data, elapsed, timestamp)
    }

    /**
     * When a failure was captured, the decoded bitmap, if any, is put back into the store before
     * the failure is rethrown, rather than being dropped.
     */
    override fun s(bitmapDecoder: Bitmap?, resultDeliverer: BitmapStore) {
        val exception = (this.secondary as ErrorCapture).exception
        if (exception != null) {
            bitmapDecoder?.let { resultDeliverer.put(it) }
            throw exception
        }
    }

    override fun accept(candidate: Candidate) = true

    override fun getVersion(): String = (this.primary as ConnectionPoint).getVersion()

    /**
     * A header without a colon yields the default "80", so it returns 80; "host:8080" yields 8080.
     * A non-numeric part such as "host:abc" falls back to the wrapped connection point's port.
     */
    override fun getPort(): Int {
        val header: String? = this.secondary as String?
        if (header != null) {
            val hostHeaderParts = header.substringAfter(":", "80").toIntOrNull()
            if (hostHeaderParts != null) {
                return hostHeaderParts
            }
        }

        return (this.primary as ConnectionPoint).getPort()
    }

    override fun reportTiming(sessionId: String?, requestId: Long, elapsed: Long, timestamp: Long) {
        (this.primary as RequestCallback?)?.reportTiming(sessionId, requestId, elapsed, timestamp)
    }

    /**
     * Steps backward and tests the character before each boundary, so it returns a position that
     * ends a non-whitespace character. With text "a  b" from 4, the character-by-character
     * boundaries are 3, 2 and 1, and it returns 1. Reaching 0 returns -1.
     */
    override fun previousNonWhitespaceBefore(posN: Int): Int {
        var pos = posN
        while (true) {
            pos = (this.secondary as TextCursor).preceding(pos)
            if (pos == -1 || pos == 0) {
                return -1
            }
            if (!Character.isWhitespace((this.primary as CharSequence)[pos - 1])) {
                return pos
            }
        }
    }

    /**
     * Steps forward and tests the character before each boundary. With text "a  b" from 1, the
     * boundaries 2 and 3 follow spaces, and 4 follows 'b', so it returns 4.
     */
    override fun previousNonWhitespaceOffset(posN: Int): Int {
        var pos = posN
        while (true) {
            pos = (this.secondary as TextCursor).following(pos)
            if (pos == -1) {
                return -1
            }
            if (!Character.isWhitespace((this.primary as CharSequence)[pos - 1])) {
                return pos
            }
        }
    }

    override fun getProtocol(): String = (this.primary as ConnectionPoint).getProtocol()

    override fun getLocalPort(): Int = (this.primary as ConnectionPoint).getLocalPort()

    override fun getLocalHost(): String = (this.primary as ConnectionPoint).getLocalHost()

    override fun getServerHost(): String = (this.primary as ConnectionPoint).getServerHost()

    override fun getRemoteHost(): String = (this.primary as ConnectionPoint).getRemoteHost()

    override fun getUri(): String {
        return (this.primary as ConnectionPoint).getUri()
    }

    override fun getProtocolVersion(): Int = (this.primary as ConnectionPoint).getProtocolVersion()

    override fun getLocalAddress(): String = (this.primary as ConnectionPoint).getLocalAddress()

    override fun apply(): Outcome = (this.primary as Evaluator).evaluate(this.secondary)

    /**
     * Each call builds a new runtime with new clocks and a scheduler taken from the primary
     * provider. The secondary provider is passed on as a provider, not resolved here.
     */
    override fun get(): Any {
        val wallClock = WallClock(11)
        val uptimeClock = UptimeClock(11)
        val scheduler = (this.primary as Provider<*>).get()
        val provider = this.secondary as Provider<*>
        return DeliveryRuntime(wallClock, uptimeClock, DeliveryDefaults.DEFAULT, scheduler as DeliveryScheduler, provider)
    }

    override fun getRemoteAddress(): String = (this.primary as ConnectionPoint).getRemoteAddress()

    override fun getMethod(): HttpMethod = (this.primary as ConnectionPoint).getMethod()

    override fun getRemotePort(): Int = (this.primary as ConnectionPoint).getRemotePort()

    /** A kind 9 listener list. */
    constructor() : this(typeArg = 9)

    /**
     * Passes each entry's payload, cast to T, to the action; the cast is not checked here.
     */
    fun forEach(action: (T) -> Unit) = (primary as CopyOnWriteArrayList<ListenerEntry>).forEach { action(it.entry as T) }

    /** A kind 9 list's entries. */
    val listeners: List<ListenerEntry> get() = primary as CopyOnWriteArrayList<ListenerEntry>

    /**
     * Ids are unique within one holder and increase from 1. The returned id is the handle for
     * removeRequest and containsRequest.
     */
    fun addRequest(entry: Any?): Long {
        val entryId = (this.secondary as AtomicLong).incrementAndGet()
        (this.primary as CopyOnWriteArrayList<ListenerEntry>).add(ListenerEntry(entryId, entry))
        return entryId
    }

    /**
     * Commands run in order against the buffer in secondary. The first failure stops the batch, so
     * later commands are not applied while earlier ones stay applied. The exception then reports
     * the buffer state and every command, with the failing one marked. On success the new
     * EditorValue is stored in primary, so the next batch checks its selection against this
     * result.
     */
    fun applyEdits(editCommands: List<EditCommand>): EditorValue {
        var r: EditCommand? = null
        var exception: Exception? = null
        try {
            val size = editCommands.size
            var i = 0
            while (true) {
                if (i >= size) {
                    break
                }
                // r remembers the running command so the error message can mark it with "> ".
                r = editCommands[i]
                r.applyTo(this.secondary as EditingBuffer)
                i++
            }
        } catch (ex: Exception) {
            exception = ex
        }
        if (exception != null) {
            throw RuntimeException(
                "Error while applying EditCommand batch to buffer " +
                        "(length=${(this.secondary as EditingBuffer).text.length()}, " +
                        "composition=${(this.secondary as EditingBuffer).composition()}, " +
                        "selection=${TextSpan.describe(TextSpans.pack((this.secondary as EditingBuffer).selectionStart, (this.secondary as EditingBuffer).selectionEnd))}):" +
                        "\n${editCommands.joinToString(separator = "\n", transform = { editCommand ->
                            // Mark the command that failed.
                            if (editCommand === r) "> $editCommand" else editCommand.toString()
                        })}",
                exception
            )
        } else {
            val buffer = StyledText((this.secondary as EditingBuffer).text.toString())
            val selection = TextSpans.pack((this.secondary as EditingBuffer).selectionStart,
                (this.secondary as EditingBuffer).selectionEnd)

            // A non-collapsed previous selection keeps the new selection as it is; otherwise it is normalized.
            val selectionController =
                if (!TextSpan.isCollapsed((this.primary as EditorValue).selection)) {
                    TextSpan(selection)
                } else {
                    null
                }
            val resultSelection = when {
                selectionController != null -> selectionController.packed
                else -> {
                    // For example, selectionStart 7 and selectionEnd 3 are packed as (3, 7).
                    val selectionMin = TextSpan.min(selection)
                    val selectionMax = TextSpan.max(selection)

                    TextSpans.pack(selectionMin, selectionMax)
                }
            }

            val composition = (this.secondary as EditingBuffer).composition()

            val result = EditorValue(buffer, resultSelection, composition)
            this.primary = result
            return result
        }
    }

    /**
     * An empty list answers false at once; otherwise the ids are scanned one by one.
     */
    fun containsRequest(entryId: Long): Boolean {
        val listeners = this.primary as CopyOnWriteArrayList<ListenerEntry>?
        if (listeners != null && listeners.isEmpty()) {
            return false
        }
        return listeners!!.any { it.entryId == entryId }
    }
}
