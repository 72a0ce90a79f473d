/*
 * Gathers unrelated helpers behind several factory and data-source interfaces. construct returns
 * an empty LinkedHashSet, create returns a SHA-256 digest wrapper, and loadLibrary loads a native
 * library by path while notifying the registered load listeners. o and r point a MediaExtractor or
 * MediaMetadataRetriever at an AssetFileDescriptor's slice of a file. The companion holds
 * stateless helpers for gesture-handler state and conflict rules, a one-segment Path, and a view
 * hit test. The only instance state is kind, which only toString reads.
 */
package app.media.compat

import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import appinfo.AppInfo
import com.bumptech.glide.load.resource.bitmap.C_2
import constructors.ObjectFactory
import datasource.DataSourceSetter
import descriptions.Describable
import digest.DigestWrapper
import gestures.GestureHandler
import gestures.GestureHandlerUtils
import listeners.ListenerCallback
import mediasource.MediaDataSourceSetter
import nativeload.NativeLoadListener
import nativeload.NativeLoadListeners
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

class MediaNativeAdapter(
    // Variant selector; only toString reads it.
    @JvmField val kind: Int
) : ObjectFactory, C_2, MediaDataSourceSetter, Describable, DataSourceSetter {

    /**
     * The secondary constructors fix kind at 2, 4 or 10, so none of them ever gets the special
     * toString name reserved for kind 1.
     */
    constructor() : this(2) {
        LinkedHashSet<Any?>(20)
    }

    constructor(appInfo: AppInfo) : this(4) {
        val label = AppInfo.label
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(callback: ListenerCallback) : this(10)

    override fun construct(): Any {
        return LinkedHashSet<Any?>()
    }

    /**
     * NoSuchAlgorithmException is rethrown inside a RuntimeException, so callers of create see no
     * checked exception.
     */
    override fun create(): Any {
        try {
            return DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Listeners are told before the load, and then either after a successful load or on failure. A
     * null or empty listener array skips that notification. System.load needs an absolute file
     * path.
     */
    fun loadLibrary(flags: Int, path: String) {
        val listenersRef = NativeLoadListeners.listeners
        val listeners = listenersRef.get() as Array<NativeLoadListener>?
        if (listeners != null && listeners.size > 0) {
            for (listener in listeners) listener.beforeLoad(path, flags)
        }
        try {
            System.load(path)
        } catch (e: Throwable) {
            // The array is read again at each phase, so listeners registered or removed while
            // System.load runs are used for the later callbacks.
            val failedListeners = NativeLoadListeners.listeners.get() as Array<NativeLoadListener>?
            if (failedListeners != null && failedListeners.size > 0) {
                for (listener in failedListeners) listener.onLoadFailed(path, flags, e)
            }
            // The original throwable is rethrown after the failure callbacks, so afterLoad runs
            // only when the load succeeds.
            throw e
        }
        val loadedListeners = listenersRef.get() as Array<NativeLoadListener>?
        if (loadedListeners != null && loadedListeners.size > 0) {
            for (listener in loadedListeners) listener.afterLoad(path, flags)
        }
    }

    @Throws(IOException::class)
    override fun o(extractor: MediaExtractor, data: Any?) {
        // The cast throws if data is null or is not an AssetFileDescriptor. Offset and length
        // limit reading to the asset's own bytes inside a possibly shared file.
        val descriptor = data as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun r(retriever: MediaMetadataRetriever, data: Any?) {
        val descriptor = data as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun toString(): String {
        // Kind 1 returns the fixed name. Every other kind falls back to Object.toString.
        return when (kind) {
            1 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: MediaNativeAdapter? = null

        @JvmStatic
        fun abbreviateUri(uri: Uri): String {
            var text = uri.toString()
            // For example, a 45-character URI becomes its first 30 characters plus "...", 33
            // characters in all. A URI of 30 characters or fewer is returned unchanged.
            if (text.length > 30) {
                text = text.substring(0, 30) + "..."
            }
            return text
        }

        @JvmStatic
        fun isFinishedState(state: Int): Boolean {
            val point = GestureHandlerUtils.tempPoint
            // Only states 1, 3 and 5 count as finished. Any other value, such as 4, gives false.
            return state == 3 || state == 1 || state == 5
        }

        @JvmStatic
        fun shouldHandlerBeCancelledBy(handler: GestureHandler, other: GestureHandler): Boolean {
            val point = GestureHandlerUtils.tempPoint
            if (!handler.hasCommonPointers(other)) {
                return false
            }
            if (handler !== other && !handler.shouldRecognizeSimultaneously(other) && !other.shouldRecognizeSimultaneously(handler)) {
                if (handler !== other && (handler.isAwaiting || handler.state == 4)) {
                    return handler.shouldBeCancelledBy(other)
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun shouldHandlerWaitForOther(handler: GestureHandler, other: GestureHandler): Boolean {
            val point = GestureHandlerUtils.tempPoint
            if (handler !== other) {
                if (other !== handler) {
                    val controller = handler.interactionController
                    if (controller != null) {
                        val waitForTags = controller.waitForRelations.get(handler.tag) as IntArray?
                        if (waitForTags != null) {
                            for (tag in waitForTags) {
                                if (tag == other.tag) {
                                    return true
                                }
                            }
                        }
                    }
                }
                return other.shouldRequireToWaitForFailure(handler)
            }
            return false
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun isPointInView(view: View, x: Float, y: Float): Boolean {
            // Bounds are inclusive and in view-local coordinates. With a width of 100, x = 100 is
            // inside and x = 100.5 is outside.
            return 0.0f <= x && x <= view.width.toFloat() && 0.0f <= y && y <= view.height.toFloat()
        }
    }
}
