/*
 * Wraps one captured object as a no-argument function whose result depends on kind, so callers can
 * defer work until invoke runs. Some kinds return a value read or built from target, such as a
 * held value, parsed cookies, collected parameters, preferences, a shader, a hash, saved state or
 * an iterator. Other kinds perform an action and return Unit or true. Both fields are fixed, and
 * each invoke recomputes its result from target. Any kind above 17 treats target as an Iterable.
 */
package app.screens

import activity.BackPressActivity
import airplay.AuthKeyStore
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.EditText
import animation.AnimationSpecs
import bundles.BundleFactory
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.appearance.AppearanceModule
import expo.modules.kotlin.records.FirstMatchLambda
import foundation.Insets
import foundation.InsetsNode
import foundation.LocalInsets
import foundation.PressNode
import foundation.ResolvedInsets
import geometry.PackedSize
import headers.ScreenHeaderConfig
import holders.HeldValue
import holders.ValueHolder
import http.CookieHeaders
import http.ParameterCollector
import http.Parameters
import inputs.InputBinding
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.Pair
import node.LocalReads
import okioresources.ResourceFileSystem
import okioresources.lazyInit
import painting.ShaderSpan
import parsing.CookieLambda
import providers.DefaultValueProvider
import providers.ValueProvider
import requests.CookieRequest
import routing.RequestParameters
import saveable.SaveableEntry
import saveable.SaveableHolder
import schema.SchemaNode
import schemautil.SchemaHashing
import scopes.TaskScope
import sequences.GeneratedSequence
import sequences.SequenceOps

/** Deferred value or action computed from [target]; [kind] selects what is produced. */
class LazyValueSupplier(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        val kind = this.kind
        var resolved: ResolvedInsets? = null
        var activity: BackPressActivity? = null
        var result: Any? = null
        val unit = Unit
        val value = target
        return when (kind) {
            0 -> {
                // Runs the gate's action only while blocked holds false; a null action is skipped,
                // and Unit is returned either way.
                val gate = value as ActionGate
                if (!(gate.blocked.value as Boolean)) {
                    val action = gate.action
                    action?.invoke()
                }
                unit
            }

            1 -> (value as ValueHolder).current.value as HeldValue

            2 -> {
                val context: Context = (value as ScreenHeaderConfig).headerView.context
                val reactContext: ReactContext?
                if (context is ReactContext) {
                    reactContext = context
                } else {
                    reactContext = null
                }
                val currentActivity: Activity?
                if (reactContext != null) {
                    currentActivity = reactContext.currentActivity
                } else {
                    currentActivity = null
                }
                if (currentActivity is BackPressActivity) {
                    activity = currentActivity
                    result = activity
                }
                if (result != null) {
                    val dispatcher = activity!!.backDispatcher()
                    dispatcher?.dispatchBack()
                }
                unit
            }

            3 -> {
                // Merges the cookies from every Cookie header into one map. With no Cookie headers
                // the result is an empty map, and a name repeated across headers keeps the value
                // from the later header.
                val cookieHeaders = (value as CookieRequest).call.headers().getAll("Cookie") as List<String>?
                var cookies: Map<Any?, Any?> = emptyMap()
                if (cookieHeaders != null) {
                    val map = HashMap<Any?, Any?>(cookieHeaders.size)
                    for (header in cookieHeaders) {
                        val pattern = CookieHeaders.pattern
                        if (header.length < 0) {
                            throw IndexOutOfBoundsException(
                                "Start index out of bounds: 0, input length: " + header.length,
                            )
                        }
                        // Walks every match of the cookie pattern and turns it into name/value pairs
                        val firstMatch = FirstMatchLambda(pattern, header, 8)
                        val nextMatch = MatchResult::next
                        val pairs =
                            SequenceOps.map(
                                SequenceOps.filter(
                                    SequenceOps.map(GeneratedSequence(firstMatch, nextMatch, 2), CookieLambda(4)),
                                    CookieLambda(5),
                                ),
                                CookieLambda(6),
                            )
                        val collected = LinkedHashMap<Any?, Any?>()
                        val iterator = pairs.source.iterator()
                        while (iterator.hasNext()) {
                            val pair = pairs.transform.invoke(iterator.next()) as Pair<*, *>
                            collected[pair.first] = pair.second
                        }
                        var parsed: Map<Any?, Any?> = collected
                        val size = parsed.size
                        // An empty parse falls back to the empty map, a single entry is copied
                        // with toMap, and larger maps are used as they are. Every case is then
                        // added into map.
                        if (size != 0) {
                            if (size == 1) {
                                parsed = parsed.toMap()
                            }
                        } else {
                            parsed = cookies
                        }
                        map.putAll(parsed)
                    }
                    cookies = map
                }
                cookies
            }

            4 -> {
                val request = value as RequestParameters
                val companion = Parameters.Companion
                // URL parameters are copied into the collector before the extra parameters,
                // through copiers of kinds 6 and 5, and build returns the combined Parameters.
                val collector = ParameterCollector(1)
                val parameters = request.url.parameters
                parameters.forEach(ParameterCopier(6, collector))
                val extraParameters = request.extraParameters
                extraParameters.forEach(ParameterCopier(5, collector))
                collector.build()
            }

            5 -> ((value as ValueProvider) as DefaultValueProvider).current()

            // Opens the store's fixed preferences file in mode 0, which is Context.MODE_PRIVATE.
            6 -> (value as AuthKeyStore).context.getSharedPreferences("airplay2_auth_keys", 0)

            7 -> ResourceFileSystem.lazyInit(value as ResourceFileSystem)

            8 -> AppearanceModule.lazyInit(value as AppearanceModule)

            9 -> AnimationSpecs.durationScale((value as TaskScope).context())

            10 -> {
                val action = (value as PressNode).onPress
                action?.invoke()
                // Fires the press action when one is set and always reports true.
                true
            }

            11 -> {
                val node = value as InsetsNode
                // Mirrors the current LocalInsets value into the node. Null insets clear both
                // insets and resolvedInsets; otherwise resolvedInsets gets a copy of the four
                // edges.
                val insets = LocalReads.currentValueOf(node, LocalInsets.current) as Insets?
                node.insets = insets
                if (insets != null) {
                    resolved = ResolvedInsets(insets.left, insets.top, insets.right, insets.bottom)
                    result = resolved
                }
                node.resolvedInsets = resolved
                unit
            }

            12 -> {
                val span = value as ShaderSpan
                val size = span.size
                // A shader is created only when the packed size differs from this fixed packed
                // value and is not empty; otherwise null is returned.
                if ((size.value as PackedSize).packedValue != 9205357640488583168L &&
                    !PackedSize.isEmpty((size.value as PackedSize).packedValue)
                ) {
                    span.brush.createShader((size.value as PackedSize).packedValue)
                } else {
                    result
                }
            }

            13 -> {
                val node = value as SchemaNode
                SchemaHashing.compute(node, node.children)
            }

            14 -> {
                val holder = value as SaveableHolder
                val saver = holder.saver
                // A null value throws IllegalArgumentException rather than being passed to the
                // saver.
                val current = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, current)
            }

            15 -> {
                val registry = (value as SaveableEntry).registry
                if (registry != null) {
                    // Saves the registry into a fresh empty bundle and returns it only if
                    // something was written; a null registry or an empty bundle gives null.
                    val bundle: Bundle = BundleFactory.bundleOf(*Arrays.copyOf(emptyArray<Pair<String, Any?>>(), 0))
                    registry.saveState(bundle)
                    if (!bundle.isEmpty) {
                        result = bundle
                    }
                }
                result
            }

            16 -> {
                val binding = value as InputBinding
                (binding.editText as EditText).viewTreeObserver.removeOnPreDrawListener(
                    binding.preDrawListener as ViewTreeObserver.OnPreDrawListener,
                )
                unit
            }

            // Kind 17 iterates an array; every other remaining kind iterates an Iterable.
            17 -> (value as Array<*>).iterator()

            else -> (value as Iterable<*>).iterator()
        }
    }
}
