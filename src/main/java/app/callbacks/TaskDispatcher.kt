/*
 * Runs one of many unrelated small tasks, chosen by an integer kind, against a payload that is
 * cast to the type that kind expects. Each call makes one cast and then either returns a value,
 * builds a wrapper around the payload, or performs a side effect and returns Unit. The caller must
 * pair each kind with the right payload type, or the cast throws ClassCastException. Kind 0
 * repeatedly flushes observed-value sets to their callbacks. Kind 10 builds the React host from a
 * fixed package list. Several kinds return the payload unchanged.
 */
package app.callbacks

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.core.view.j0_2
import androidx.lifecycle.M_2
import androidx.lifecycle.X_2

import app.bootstrap.ModulePackage
import clients.BaseClient
import compat.ActivityOptionsHelper
import corepackages.CorePackage
import app.bridge.dispatch.ReactSurface
import events.EventPayload
import extrapackages.ExtraPackage
import geometry.GeometryValue
import geometry.TimestampWrapper
import handles.HandleNode
import handles.InputMode
import input.AudioSession
import input.InputConnectionHost
import input.InputMethodHost
import locators.NodeLocator
import maps.MapLookups
import nativepackages.NativePackage
import nodes.CachingNode
import owners.LifecycleHost
import owners.LifecycleTask
import playback.Orientation
import positions.PositionMath
import queries.QuerySource
import queries.QueryState
import app.solsara.ReactLibraryPackage
import registry.IndexSequence
import registry.RegistryOwner
import requests.RequestClient
import requests.RequestScope
import requests.ResponseData
import responses.ResponseResult
import scrolling.ScrollState
import sessions.Session
import sessions.SessionDefaults
import sources.Source
import sources.SourceAdapter
import state.PlaybackStateAction
import state.StateProvider
import styles.StyleValue
import surfaces.SurfaceHandle
import toggles.ToggleNode
import units.PositionValue
import units.SizeProvider
import units.SizeValue
import units.UnitScale
import values.ValueKind
import views.ViewNode
import views.ViewNodes
import widgets.WidgetState

import com.horcrux.svg.SvgPackage
import com.jalderix.nitro.queueplayer.QueuePlayerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.worklets.WorkletsPackage

import expo.modules.ExpoModulesPackage
import expo.modules.ExpoReactHostFactory
import expo.modules.notifications.service.ExpoFirebaseMessagingService

import top.powermusic.app.MainApplication

/**
 * Unmatched kinds fall through to the else branch, which requires an X_2 payload.
 */
class TaskDispatcher(val kind: Int, val payload: Any) : () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val listener = payload as AnalyticsListener2
                // Passes repeat until hasPendingChanges reports false, so changes recorded while
                // callbacks ran are flushed in a later pass.
                while (true) {
                    synchronized(listener.lock) {
                        // When the flag is already set, this pass skips the body. Because
                        // synchronized is reentrant, a callback on the same thread that re-enters
                        // lands here instead of nesting a second notification.
                        if (!listener.isNotifying) {
                            listener.isNotifying = true
                            try {
                                val vector = listener.listeners
                                val items = vector.content
                                // The count is read once, so listeners appended during this pass
                                // are not visited in it.
                                val count = vector.size
                                var i = 0
                                while (i < count) {
                                    val entry = items[i] as PlayerListener
                                    val set = entry.observedValues
                                    val callback = entry.onChanged
                                    val elements = set.elements
                                    val metadata = set.metadata
                                    // Groups 0 through lastIndex are scanned. With fewer than two
                                    // metadata words, lastIndex is negative and nothing is
                                    // scanned.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            var word = metadata[groupIndex]
                                            // Each metadata byte below 0x80 marks an occupied slot of the set
                                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // Every group before the last yields 8. For example,
                                                // with groupIndex 1 and lastIndex 3, the difference
                                                // is -2, its inverse is 1, and ushr 31 gives 0. For
                                                // the last group, the difference is 0, its inverse
                                                // is -1, and ushr 31 gives 1, so 7 slots are read.
                                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // The low byte describes the current slot, and the
                                                    // shift moves to the next one. Group 2, slot 3 maps
                                                    // to element index 19.
                                                    if ((word and 255L) < 128L) callback.invoke(elements[(groupIndex shl 3) + slot])
                                                    word = word shr 8
                                                }
                                                // Only the last group reads fewer than 8 slots, so
                                                // reaching this check ends the scan.
                                                if (slotCount != 8) break
                                            }
                                            if (groupIndex == lastIndex) break
                                            groupIndex++
                                        }
                                    }
                                    // Clearing after the callbacks ensures each recorded value is
                                    // delivered once per pass.
                                    set.clear()
                                    i++
                                }
                            } finally {
                                // The flag is reset even when a callback throws, so later passes
                                // are not skipped forever.
                                listener.isNotifying = false
                            }
                        }
                    }
                    if (!listener.hasPendingChanges()) break
                }
                return Unit
            }
            1 -> return (payload as j0_2) .b().d.toFloat()
            2 -> return SourceAdapter(payload as Source)
            3 -> return (payload as UnitScale) .scaleValue(125)
            4 -> return ExpoFirebaseMessagingService.b(payload as ExpoFirebaseMessagingService)
            5 -> return payload as GeometryValue
            6 -> {
                val node = payload as ToggleNode
                node.onToggle.invoke(!node.checked)
                return Unit
            }
            7 -> {
                val host = payload as LifecycleHost
                host.lifecycle.a(LifecycleTask(0, host))
                return Unit
            }
            8 -> {
                val node = payload as CachingNode
                // The resource is created on the first call and stored on the node. Later calls
                // return that same instance.
                var resource = node.cachedResource
                if (resource == null) {
                    resource = NodeLocator.locate(node).createResource()
                    node.cachedResource = resource
                }
                return resource
            }
            9 -> {
                val table = (payload as RegistryOwner) .table
                val capacity = table.capacity
                // A LinkedHashSet keeps names in iteration order and drops repeated names. It is
                // presized to the table's capacity.
                val collection: MutableCollection<String> = LinkedHashSet<String>(capacity)
                val indexSet = table.indexSet
                val iterator = IndexSequence(indexSet, null).iterator()
                while (iterator.hasNext()) {
                    val intValue = iterator.next()
                    collection.add(table.nameAt(intValue).toString())
                }
                return collection
            }
            10 -> {
                val app = payload as MainApplication
                val applicationContext = app.applicationContext
                // Every call builds new instances of all packages in this order and passes the
                // list to the host factory.
                return ExpoReactHostFactory.getDefaultReactHost(applicationContext, ArrayList(listOf(CorePackage(), NativePackage(1), ModulePackage(1), NativePackage(2), ReactLibraryPackage(0), ReactLibraryPackage(1), ReactLibraryPackage(2), ExpoModulesPackage(), ModulePackage(0), ExtraPackage(), ReactLibraryPackage(5), ReactLibraryPackage(4), QueuePlayerPackage(), ReanimatedPackage(), ReactLibraryPackage(6), ReactLibraryPackage(3), SvgPackage(), ModulePackage(2), WorkletsPackage(), NativePackage(0))))
            }
            11 -> return payload as StyleValue
            12 -> return (payload as StateProvider) .current()
            13 -> return PlaybackStateAction((payload as Orientation), 0.0f)
            14 -> return SizeValue((payload as SizeProvider).packedSize())
            15 -> return (payload as WidgetState) .snapshot()
            16 -> {
                (payload as Session) .close()
                return Unit
            }
            17 -> {
                val actionIntent = (payload as RemoteAction) .actionIntent
                // On SDK 34 and above, the intent is sent with an options bundle from the helper,
                // and cancellation is logged rather than thrown. Below 34, a CanceledException
                // reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                    }
                } else {
                    actionIntent.send()
                }
                return Unit
            }
            // Wraps the surface in a new handle on every call.
            18 -> return SurfaceHandle((payload as ReactSurface))
            19 -> {
                val node = payload as ViewNode
                // A detached node is not resolved and gets the shared default.
                return if (node.isAttached) ViewNodes.resolve(node) else SessionDefaults.DEFAULT
            }
            20 -> {
                val state = payload as ScrollState
                val values = state.values as Map<*, *>
                val key = state.key as String
                // The checks run in a fixed order. An exact key wins first, then key plus "size",
                // then a nested match, and otherwise NULL. For example, with key "tags", a map
                // holding only "tagssize" gives LIST.
                return if (values.containsKey(key)) ValueKind.SINGLE else if (values.containsKey(key + "size")) ValueKind.LIST else if (MapLookups.hasNestedKey(key, values)) ValueKind.OBJECT else ValueKind.NULL
            }
            21 -> return QueryState(payload as QuerySource)
            22 -> return RequestScope(((payload as RequestClient) as BaseClient).registry)
            23 -> {
                // The payload is only type-checked here. The returned result is a new empty
                // ResponseResult that does not depend on it.
                payload as ResponseData
                return ResponseResult()
            }
            24 -> return payload as EventPayload
            25 -> return (payload as AudioSession) .current()
            26 -> {
                // The service is looked up through the context of the host's view, so the view
                // must be a View for the cast to succeed.
                val systemService = ((payload as InputMethodHost) .view as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            // Passing false as the second argument creates the connection in non-full-editor mode.
            27 -> return BaseInputConnection((payload as InputConnectionHost).view, false)
            28 -> {
                // A real position is computed only when the node is always visible or the
                // controller's mode is Touch. It is derived from the anchor, controller, layout
                // and packed size.
                val node = payload as HandleNode
                // 9205357640488583168L packs two NaN floats and stands for "no position"
                return if (node.alwaysVisible || node.controller.modeState.getValue() as InputMode == InputMode.Touch) TimestampWrapper(PositionMath.compute(node.anchor, node.controller, node.layout, (node.sizeState.getValue() as PositionValue).packed)) else TimestampWrapper(9205357640488583168L)
            }
            else -> return M_2.e(payload as X_2)
        }
    }
}
