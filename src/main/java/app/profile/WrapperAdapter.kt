/*
 * Wraps one object, target, and exposes it through many unrelated interfaces, with the integer
 * type recording which kind of object was stored. Each method casts target to the class it needs,
 * so a method only works on an instance whose constructor stored that class; otherwise the cast
 * throws. The constructors choose target: the caller's object, a Class, a wrapped delegate, a
 * per-type default, or a Parcel decoded from Base64. accept and toString also branch on type. The
 * Parcel readers share that Parcel's read position, so each read moves on from where the previous
 * one stopped.
 */
package app.profile

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.os.Parcel
import android.support.v4.media.session.s_2
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.notifyChildDetached
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.ComponentNameResolver
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Which of these interface methods can be used depends entirely on what target holds; pairing a
 * method with the wrong target fails at its first cast.
 */
class WrapperAdapter : C.b_2, F4.o_2, K2.d_2, t7.k, t7.j, M2.k0_2, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener, ComponentNameResolver, X6.b_2, Y2.n_2 {

    companion object {

        @Volatile
        @JvmField
        var instance: WrapperAdapter? = null

    }

    /**
     * Fixed at construction; accept and toString switch on it, and the Int-only constructor uses
     * it to choose a default target.
     */
    @JvmField
    val type: Int

    /**
     * Mutable; every method reads it and casts it to the class it expects.
     */
    @JvmField
    var target: Any?

    constructor(type: Int, target: Any?) {

        this.type = type

        this.target = target

    }

    /**
     * Whatever flag is, target starts as null, so only methods that cast it to a nullable type,
     * such as h, can run on this instance.
     */
    constructor(type: Int, flag: Boolean) {

        this.type = type

        this.target = null

    }

    constructor(jClass: Class<*>) {

        this.type = 15

        this.target = jClass

    }

    constructor(delegate: Q8.e_2) {

        this.type = 6

        this.target = Y2.g_2(7, delegate)

    }

    constructor(type: Int) {

        this.type = type

        // Types 9, 18, 21, 23 and 26 get their own fresh object, and any other value gets an empty
        // HashSet. For example, type 21 gets a CountDownLatch with a count of one.
        this.target = when (type) {

            9 -> J0.a_2()

            18 -> rd.a_2()

            21 -> CountDownLatch(1)

            23 -> T5.g_2()

            26 -> X0.b_2()

            else -> HashSet<Any?>()

        }

    }

    constructor(encoded: String) {

        this.type = 4

        val parcel: Parcel = Parcel.obtain()

        this.target = parcel

        // Flag 0 is Base64.DEFAULT; bad Base64 input throws IllegalArgumentException before the
        // Parcel is filled.
        val bytes: ByteArray = Base64.decode(encoded, 0)

        parcel.unmarshall(bytes, 0, bytes.size)

        // unmarshall leaves the position at the end of the data, so without rewinding,
        // readPaddedLong and readDimension would start past every byte.
        parcel.setDataPosition(0)

    }

    /**
     * Adds the layout params' b.right and rightMargin to view.right; for example, right 100,
     * b.right 4 and margin 8 give 112.
     */
    override fun B(view: View): Int {
        val itemRight = (view.right +
                (view.getLayoutParams() as M2.L_2).b.right)
        val rightWithMargins = itemRight +
                (view.getLayoutParams() as M2.L_2).rightMargin
        return rightWithMargins
    }

    /**
     * Mirrors B on the left side; for example, left 50, b.left 4 and margin 8 give 38.
     */
    override fun e(view: View): Int {
        val itemLeft = (view.left -
                (view.getLayoutParams() as M2.L_2).b.left)
        val leftWithMargins = itemLeft -
                (view.getLayoutParams() as M2.L_2).leftMargin
        return leftWithMargins
    }

    /**
     * Passes the new web view from the factory in target through Id.b_2.c to get it as a
     * WebViewProviderBoundaryInterface.
     */
    override fun a(webView: u9.g_2): WebViewProviderBoundaryInterface? {

        val webViewProviderBoundaryInterface: WebViewProviderBoundaryInterface? =
            Id.b_2.c(
                WebViewProviderBoundaryInterface::class.java,
                (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
            ) as WebViewProviderBoundaryInterface?

        return webViewProviderBoundaryInterface

    }

    override fun accept(
        o: Any?,
        o1: Any?
    ) {

        // Type 11 expects a PendingIntent in target; every other type expects an N7.l_2. Both
        // paths write arguments into a Parcel from service.W() and pass it to f0 with a different
        // code.
        when (type) {

            11 -> {

                val pendingIntent: PendingIntent? =
                    target as PendingIntent?

                val client: K7.p_2 =
                    o as K7.p_2

                val taskSource: R7.i_2? =
                    o1 as R7.i_2?

                val availableFeatures: Array<r7.c_2>? =
                    client.g()

                var locationUpdatesSupported: Boolean = false

                if (availableFeatures != null) {

                    for (feature in availableFeatures) {

                        // Only the first entry with this name counts because of the break; a null
                        // feature array or no match leaves the flag false, which selects the else
                        // path.
                        if ("location_updates_with_callback" == feature.l) {

                            locationUpdatesSupported = feature.b() >= 1L

                            break

                        }

                    }

                }

                val service: K7.G_2 =
                    client.k() as K7.G_2

                // When supported, writes a K7.q_2 and a listener wrapper and uses code 89.
                // Otherwise, writes one K7.t_2 that carries the listener and uses code 59.
                if (locationUpdatesSupported) {

                    val locationRequest: K7.q_2 =
                        K7.q_2(3, null, null, pendingIntent, null, null)

                    val locationListenerWrapper: K7.k =
                        K7.k(null, taskSource)

                    val obtain: Parcel =
                        service.W()

                    K7.h_2.c(obtain, locationRequest)

                    K7.h_2.d(obtain, locationListenerWrapper)

                    service.f0(obtain, 89)

                } else {

                    val removeLocationUpdatesRequest: K7.l_2 =
                        K7.l_2(null, taskSource)

                    val locationRequestUpdateData: K7.t_2 =
                        K7.t_2(
                            2, null, null, null,
                            pendingIntent, removeLocationUpdatesRequest, null
                        )

                    val obtain: Parcel =
                        service.W()

                    K7.h_2.c(obtain, locationRequestUpdateData)

                    service.f0(obtain, 59)

                }

            }

            else -> {

                val request: N7.l_2? =
                    target as N7.l_2?

                val client: K7.p_2 =
                    o as K7.p_2

                val taskSource: R7.i_2? =
                    o1 as R7.i_2?

                val service: K7.G_2 =
                    client.k() as K7.G_2

                val deviceOrientationListenerWrapper: K7.i_2 =
                    K7.i_2(2, taskSource)

                // Always null, but it is still written after the two objects, so the parcel always
                // holds three fields.
                val clientPackage: String? = null

                val obtain: Parcel =
                    service.W()

                K7.h_2.c(obtain, request)

                K7.h_2.d(obtain, deviceOrientationListenerWrapper)

                obtain.writeString(clientPackage)

                service.f0(obtain, 63)

            }

        }

    }

    /**
     * Starts the state from velocity alone and signs the distance by the direction of velocity.
     * For example, offset -30 with velocity 500 passes 30, and with velocity -500 passes -30.
     * target must be a u.i_2.
     */
    override fun b(
        scope: B.f1,
        offset: Float,
        velocity: Float,
        onAnimationStep: Function1<*, *>,
        continuation: C.f_2
    ): Any? {

        val initialAnimationState =
            u.c_2.b(0f, velocity, 28)

        val distance: Float =
            Math.abs(offset)

        return C.k.b(scope, Math.signum(velocity) * distance,
            offset, initialAnimationState, target as u.i_2, onAnimationStep, continuation)

    }

    /**
     * Returns the factory's list unchanged, including null.
     */
    override fun c(): Array<String>? {
        val supportedFeatures: Array<String>? =
            (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
        return supportedFeatures
    }

    /**
     * Copies every header name with all of its values into a new builder. A name whose value list
     * is missing gets an empty list.
     */
    fun buildHeaders(): Na.w_2 {

        val headersBuilder: Na.v_2 =
            Na.v_2(0)

        val headers: Va.p_2 =
            target as Va.p_2

        // toSet takes a copy of the keys, so the loop runs over that snapshot rather than a live
        // key view of the map.
        @Suppress("UNCHECKED_CAST")
        val names = (headers.u.l as Map<*, *>).keys.toSet() as Set<String>

        for (name in names) {

            @Suppress("UNCHECKED_CAST")
            val values: List<String> =
                (headers.u.l as Map<*, *>)[name] as List<String>? ?: emptyList()

            headersBuilder.u0(name, values)

        }

        val headers1: Na.w_2 =
            headersBuilder.H0()

        return headers1

    }

    /**
     * Only logs a fixed debug message; nothing else changes.
     */
    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Maps the result code to a label for logging, then always passes the code to the
     * ProfileInstallReceiver in target, even if logging fails.
     */
    override fun g(
        resultCode: Int,
        data: Any?
    ) {

        var diagnosticsMsg: String = ""

        // Codes without a branch, such as 0 or 9, leave the message as an empty string, and it is
        // logged at debug level.
        when (resultCode) {

            1 -> {

                diagnosticsMsg =
                    "RESULT_INSTALL_SUCCESS"

            }

            2 -> {

                diagnosticsMsg =
                    "RESULT_ALREADY_INSTALLED"

            }

            3 -> {

                diagnosticsMsg =
                    "RESULT_UNSUPPORTED_ART_VERSION"

            }

            4 -> {

                diagnosticsMsg =
                    "RESULT_NOT_WRITABLE"

            }

            5 -> {

                diagnosticsMsg =
                    "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            }

            6 -> {

                diagnosticsMsg =
                    "RESULT_BASELINE_PROFILE_NOT_FOUND"

            }

            7 -> {

                diagnosticsMsg =
                    "RESULT_IO_EXCEPTION"

            }

            8 -> {

                diagnosticsMsg =
                    "RESULT_PARSE_EXCEPTION"

            }

            10 -> {

                diagnosticsMsg =
                    "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            }

            11 -> {

                diagnosticsMsg =
                    "RESULT_DELETE_SKIP_FILE_SUCCESS"

            }

        }

        // Only codes 6 to 8 log as errors with data attached, so for them data must be a Throwable
        // or null, or the cast throws.
        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8) {

            Log.e("ProfileInstaller", diagnosticsMsg,
                data as Throwable?)

        } else {

            Log.d("ProfileInstaller", diagnosticsMsg)

        }

        (target as ProfileInstallReceiver).setResultCode(resultCode)

    }

    /**
     * Each call builds a new s_2 from the Context held in the target's l field; no instance is
     * cached.
     */
    override fun get(): Any {
        val context: Context =
            (target as X6.c_2).l as Context
        val fusedLocationProviderClient: s_2 =
            s_2(
                context,
                r7.g_2(11),
                q8.f_2(11),
                26
            )
        return fusedLocationProviderClient
    }

    override val componentNames: Array<String>
        get() {

            val names: HashSet<String> =
                (target as ReactInstance).d.v()

            // Returns an empty array rather than null when no names exist, and logs the case
            // first.
            if (names.isEmpty()) {

                P3.a_2.g("ReactInstance", "No ViewManager names found");

                return arrayOf<String>();

            }

            return names.toTypedArray()

        }

    /**
     * Uses the same conversion pattern as a(), applied to the factory's statics object.
     */
    override fun getStatics(): StaticsBoundaryInterface? {

        val staticsBoundaryInterface: StaticsBoundaryInterface? =
            Id.b_2.c(
                StaticsBoundaryInterface::class.java,
                (target as WebViewProviderFactoryBoundaryInterface).getStatics()
            ) as StaticsBoundaryInterface?

        return staticsBoundaryInterface

    }

    /**
     * Uses the same conversion pattern again, for the factory's converter object.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {

        val webkitToCompatConverterBoundaryInterface: WebkitToCompatConverterBoundaryInterface? =
            Id.b_2.c(
                WebkitToCompatConverterBoundaryInterface::class.java,
                (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
            ) as WebkitToCompatConverterBoundaryInterface?

        return webkitToCompatConverterBoundaryInterface

    }

    /**
     * Hands the stored value to the listener as it is; a null target is passed on as null.
     */
    override fun h(o: Any?) {
        (o as N7.i_2).onLocationAvailability(target as LocationAvailability?)
    }

    override fun i(o: Any?) {

        // Only checks the argument type and that a holder is set; nothing else is done.
        val value: J3.a_2? =
            o as J3.a_2?

        target as F4.p_2

    }

    override fun j(): Int {
        return (target as M2.K_2).E()
    }

    /**
     * Reserved names are rejected, ignoring case, only when overwrite is true, and only the first
     * two entries of Na.x_2.a are compared.
     */
    fun setHeader(name: String, value: String, overwrite: Boolean) {

        // Throw if we try to modify reserved headers

        if (overwrite) {

            val reservedHeaders = Na.x_2.a

            for (i in 0 until 2) {

                if (reservedHeaders[i].equals(name, ignoreCase = true)) {

                    throw Na.B_2(

                        "Header(s) " +
                                name +
                                " are controlled by the engine and cannot be set explicitly"

                    )

                }

            }

        }

        // Both calls run before t0, so the header is stored only if they return normally.
        Na.x_2.a(name)

        Na.x_2.b(value)

        val headers: Va.p_2 =
            target as Va.p_2

        headers.u.t0(name, value)

    }

    /**
     * Passes both parts of the packed limit to the tracker's two fields, then merges the two
     * results with B7.a_2.c.
     */
    fun coerceVelocity(limit: Long): Long {
        val tracker: X0.b_2 =
            target as X0.b_2
        // A zero or negative value in either part reports the value through Z0.a_2.b. Execution
        // then continues unless that call throws.
        if (!(z1.q_2.b(limit) > 0.0f) || !(z1.q_2.c(limit) > 0.0f)) {
            Z0.a_2.b("maximumVelocity should be a positive value. You specified=" +
                    z1.q_2.g(limit))
        }
        val velocityLimit =
            B7.a_2.c(tracker.a.b(z1.q_2.b(limit)), tracker.b.b(z1.q_2.c(limit)))
        return velocityLimit
    }

    /**
     * Only type 8 prints the stored ComponentName in short form; every other type uses Object's
     * default text.
     */
    override fun toString(): String {

        when (type) {

            8 -> {

                return "ProviderMetadata{ componentName=" +
                        (target as ComponentName).flattenToShortString() + " }"

            }

            else -> {

                return super.toString()

            }

        }

    }

    /**
     * Reads eight bytes, so each call moves the shared Parcel forward.
     */
    fun readPaddedLong(): Long {

        val raw: Long =
            (target as Parcel).readLong()

        // Values whose low six bits are 16 or more are stored one lower.
        val high: Long =
            raw and 0x3FL

        // For example, low bits of 5 stay 5 and low bits of 20 become 21. Low bits of 63 become
        // 64, which sets bit 6.
        val value: Long =
            if (high < 16)
                (raw and 0x3FL.inv()) or high
            else
                raw and 0x3FL.inv() or (high + 1L)

        return value

    }

    /**
     * Consumes one type byte and, only when a value follows, one float.
     */
    fun readDimension(): Long {

        val parcel: Parcel =
            target as Parcel

        val unitType: Int =
            parcel.readByte().toInt()

        // A type byte of 1 or 2 selects the unit bits; anything else reads no value.
        val value: Long =
            when (unitType) {

                1 -> 0x100000000L

                2 -> 0x200000000L

                else -> 0L

            }

        // When z1.p_2.a accepts the zero value, z1.o_2.c is returned without reading a float, so
        // only the type byte is consumed.
        return if (z1.p_2.a(value, 0L))
            z1.o_2.c
        else
            za.g_2.N(
                value, parcel.readFloat()
            )

    }

    override fun u(o: Any?) {

        // Only checks the argument type and that a holder is set; nothing else is done.
        val value: J3.a_2? =
            o as J3.a_2?

        target as F4.p_2

    }

    /**
     * j returns false once the task has finished, so a second result throws instead of overwriting
     * the first.
     */
    fun trySetResult(o: Any?) {
        if (!(target as T5.g_2).j(o)) {
            throw IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Returns the layout manager's n minus its F().
     */
    override fun w(): Int {
        val layoutManager: M2.K_2 =
            target as M2.K_2
        return layoutManager.n - layoutManager.F()
    }

    override fun x(o: Any?) {

        // Only checks the argument type and that a holder is set; nothing else is done.
        val value: J3.a_2? =
            o as J3.a_2?

        target as F4.p_2

    }

    /**
     * The child is fetched before removal so RecyclerView can dispatch its detach and have its
     * animation cleared. A null child still calls removeViewAt(i).
     */
    fun removeChildAt(i: Int) {
        val recyclerView: RecyclerView =
            target as RecyclerView
        val child: View? =
            recyclerView.getChildAt(i)
        if (child != null) {
            recyclerView.notifyChildDetached(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    /**
     * Returns the layout manager's child lookup for i unchanged; it may be null.
     */
    override fun z(i: Int): View? {
        return (target as M2.K_2).u(i)
    }

    /**
     * All three outcomes count down the same latch. With type 21's count of one, the first outcome
     * releases any waiters, and later calls have no effect because the count is already zero.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * i() returns false for a task that has already finished, which turns into an exception here.
     */
    fun checkCancelable() {
        if (!(target as T5.g_2).i()) {
            throw IllegalStateException("Cannot cancel a completed task.");
        }
    }

    /**
     * Sets the error at most once; a second call finds b already true and throws.
     */
    fun trySetException(exception: Exception) {

        val task: T5.g_2 =
            target as T5.g_2

        // Holding task.a makes the b check and the writes to b and e one step against other
        // threads that also lock on task.a.
        synchronized(task.a) {

            if (!task.b) {

                task.b = true

                task.e = exception

                (task.a as java.lang.Object).notifyAll()

                task.h()

                return

            }

        }

        throw IllegalStateException(
            "Cannot set the error on a completed task.");

    }

    /**
     * Branches on which of owner's two slots, y or e, holds the same object as source. In the
     * first branch, a new holder replaces owner.f only when it differs from owner.d.
     */
    fun handleResponse(
        source: I2.q_2?,
        descriptor: I2.m_2?,
        collection: Collection<*>?
    ) {

        val owner: I2.e_2 =
            target as I2.e_2

        if (source === owner.y && descriptor != null) {

            val providerInfo: I2.B_2? =
                owner.x.a

            val currentMediaPeriodId: String? =
                descriptor.d()

            val windowSequenceNumber: String? =
                owner.b(providerInfo, currentMediaPeriodId)

            val mediaPeriodInfoHolder: I2.C_2 =
                I2.z_2(providerInfo, currentMediaPeriodId, windowSequenceNumber)

            mediaPeriodInfoHolder.i(descriptor)

            if (owner.d !== mediaPeriodInfoHolder) {

                val oldPlayingMediaPeriodId: I2.q_2? =
                    owner.y

                val oldMediaSourceInfo: I2.C_2? =
                    owner.x

                val oldPendingDataListener: I2.A_2? =
                    owner.f

                if (oldPendingDataListener != null) {

                    val oldBandwidthMeter: I2.r_2? =
                        oldPendingDataListener.a

                    // Setting j before calling h(0) and d() makes sure they run only once for a
                    // listener, even if this code is reached again; owner.f is cleared either way.
                    if (!oldPendingDataListener.i && !oldPendingDataListener.j) {

                        oldPendingDataListener.j = true

                        if (oldBandwidthMeter != null) {

                            oldBandwidthMeter.h(0)

                            oldBandwidthMeter.d()

                        }

                    }

                    owner.f = null

                }

                owner.f = I2.A_2(owner,
                    mediaPeriodInfoHolder, oldPlayingMediaPeriodId, 3, true,
                    oldMediaSourceInfo, collection)

                // The new A_2 is started immediately, and x and y are cleared afterwards, so later
                // calls with the old source no longer match that slot.
                owner.f!!.a()

                owner.x = null

                owner.y = null

                return

            }

        } else if (source === owner.e) {

            // Applies the descriptor to owner.d when one is given, then passes the collection to
            // whatever d.a() returns, if it is not null.
            if (descriptor != null) {

                owner.p(owner.d, descriptor)

            }

            val playerActionDetails: I2.z_2? =
                owner.d.a()

            if (playerActionDetails != null) {

                playerActionDetails.p(collection)

            }

        }

    }

    /**
     * Resolves a nested class by first resolving its outer class recursively, so the depth of
     * recursion equals the depth of nesting. It then looks the class up by name in that class's
     * scope. A top-level class goes through the package fragment for its package instead.
     */
    fun resolveClassDescriptor(javaClass: jc.n_2): dc.e_2? {
        val fqName: Cc.c_2? =
            javaClass.c()
        val declaringClass: Class<*>? =
            javaClass.a.declaringClass
        val outerClass: jc.n_2? =
            if (declaringClass != null) jc.n_2(declaringClass) else null
        if (outerClass != null) {
            val containerDescriptor: dc.e_2? =
                resolveClassDescriptor(outerClass)
            val scope: Mc.q_2? =
                containerDescriptor?.J()
            val contributedClassifier: dc.h_2? =
                scope?.b(javaClass.e(), lc.c_2.FROM_JAVA_LOADER)
            // Any classifier that is not a dc.e_2 gives null. So does a top-level class with no
            // name or no package fragment.
            if (contributedClassifier is dc.e_2) {
                return contributedClassifier
            }
        } else if (fqName != null) {
            val packageFragment: qc.p_2? =
                a.a_2.S((target as pc.d_2).c(fqName.b())).firstOrNull() as qc.p_2?
            if (packageFragment != null) {
                return packageFragment.u.d.v(javaClass.e(), javaClass)
            }
        }
        return null
    }

    /**
     * Returns null when the name is missing or its value list is empty; otherwise returns only the
     * first of several values.
     */
    fun getFirstHeader(name: String): String? {
        val headers: Va.p_2 = (target as Va.p_2)
        val values = (headers.u.l as Map<*, *>)[name] as List<*>? ?: emptyList<Any?>()
        return values.firstOrNull() as String?
    }

}
