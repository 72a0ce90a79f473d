/*
 * Packs many small, unrelated one-argument functions into one Function1 type, choosing the body by
 * the integer id fixed at construction. Ids 0 and 1 make fresh empty maps that TypeCache keeps
 * once per class. The other ids cast the input to the type they expect and derive a value: string
 * pairs from indexed lookups, filters on those pairs, lengths, offset spans around a cursor, a
 * filtered list of text-processing activities, and expiry checks that close old files. Each branch
 * casts its input first, so a mismatched argument throws ClassCastException.
 */
package app.typecache

import B.Y0
import Na.y_2
import P.C0_2
import P.b0_2
import android.content.Context
import android.content.Intent
import android.view.View
import app.bridge.dispatch.DispatchTarget
import app.bridge.dispatch.ViewHolder
import app.files.ExpiringFile
import app.files.FileCache
import gestures.GestureHandler
import gestures.GestureHandlerUtils
import app.logging.Logger
import app.media.compat.MediaNativeAdapter
import app.text.O_2
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import k1.C_2
import n1.I_2

/**
 * The id never changes, so one instance always runs the same branch of invoke.
 */
class KeyedLambda(val id: Int) : Function1<Any, Any?> {

    override fun invoke(input: Any): Any? {
        when (id) {
            0 -> {
                // The class is ignored, so every call returns a new empty map; a per-class cache
                // then gets a separate map for each class.
                input as Class<*>
                return ConcurrentHashMap<ConcreteKey, TypeDescriptor>()
            }

            1 -> {
                input as Class<*>
                return ConcurrentHashMap<ParameterizedKey, ParameterizedType2>()
            }

            2 -> {
                val receiver = input as C_2
                receiver.e(k1.x_2.e, Unit)
                return Unit
            }

            3 -> {
                input as Ma.a_2
                return io.ktor.util.internal.a_2()
            }

            4 -> {
                val match = input as gd.l_2
                val matchResult = match.c
                // Either indexed lookup may be null; a missing value becomes an empty string, so
                // both elements of the pair are always strings.
                val anonymousTag =
                    matchResult.e(2)?.a ?: ""
                val scriptTag = matchResult.e(4)?.a ?: ""
                return anonymousTag to scriptTag
            }

            5 -> {
                val pair = input as Pair<String, String>
                // Keeps pairs whose first string does not start with a dollar sign, e.g. ("\$x",
                // "1") gives false and ("x", "1") gives true.
                return !pair.first.startsWith("\$")
            }

            6 -> {
                val pair = input as Pair<String, String>
                val exp = pair.second
                // Only a value that starts and ends with a double quote goes through gd.p_2.I0; a
                // single quote character alone also passes both checks.
                if (exp.startsWith("\"") && exp.endsWith("\"")) {
                    return (pair.first to gd.p_2.I0(exp))
                } else {
                    return pair
                }
            }

            7 -> {
                val sequence = input as CharSequence
                return sequence.toString()
            }

            8 -> {
                val pair = input as Pair<String, String>
                // For example, ("abc", "1") gives 3.
                return pair.first.length
            }

            9 -> {
                input as n1.N_2
                return Unit
            }

            10 -> {
                input as s1.w_2
                return Unit
            }

            11 -> {
                val ranges = input as O_2
                val text = ranges.g.m
                val end = ranges.f.toInt()
                // Start of the code point (or emoji) before the cursor, or -1 at the start.
                val previousOffset = if (end > 0) {
                    // b0_2.u() may be null, and then only plain code-point stepping is used.
                    val emojiCompat = b0_2.u()
                    if (emojiCompat == null) {
                        // Stepping back one code point keeps a surrogate pair together as one
                        // unit.
                        Character.offsetByCodePoints(text, end, -1)
                    } else {
                        // The lookup starts at end - 1, and a negative result falls back to the
                        // code-point step.
                        emojiCompat.b(text, end - 1).let {
                            if (it < 0) Character.offsetByCodePoints(text, end, -1) else it
                        }
                    }
                } else {
                    -1
                }
                return if (previousOffset != -1) {
                    // The span runs backward from the cursor, e.g. cursor 5 and previous offset 3
                    // give s1.e_2(2, 0); null when nothing comes before.
                    s1.e_2(ranges.f.toInt() - previousOffset, 0)
                } else {
                    null
                }
            }

            12 -> {
                val ranges = input as O_2
                // A result of -1 gives null; otherwise the span runs forward, e.g. cursor 4 and
                // result 6 give s1.e_2(0, 2).
                return b0_2.q(
                    ranges.f.toInt(),
                    ranges.g.m
                ).takeIf {
                    it != -1
                }?.let {
                    (it - ranges.f.toInt()).let { length ->
                        s1.e_2(0, length)
                    }
                }
            }

            // Ids 13 and 15 measure backward (cursor minus found offset, first argument), ids 14
            // and 16 forward (found offset minus cursor, second argument); a null lookup gives
            // null.
            13 -> {
                val ranges = input as O_2
                return ranges.e()?.let {
                    (ranges.f.toInt() - it.toInt()).let { length ->
                        s1.e_2(length, 0)
                    }
                }
            }

            14 -> {
                val ranges = input as O_2
                return ranges.d()?.let {
                    (it.toInt() - ranges.f.toInt()).let { length ->
                        s1.e_2(0, length)
                    }
                }
            }

            15 -> {
                val ranges = input as O_2
                return ranges.c()?.let {
                    (ranges.f.toInt() - it.toInt()).let { length ->
                        s1.e_2(length, 0)
                    }
                }
            }

            16 -> {
                val ranges = input as O_2
                return ranges.b()?.let {
                    (it.toInt() - ranges.f.toInt()).let { length ->
                        s1.e_2(0, length)
                    }
                }
            }

            17 -> {
                val list = input as List<*>
                // The list needs at least two items: element 1 as a Boolean picks Vertical when
                // true, and element 0 must be a Float.
                return C0_2(
                    if (list[1] as Boolean) Y0.Vertical else Y0.Horizontal,
                    list[0] as Float
                )
            }

            18 -> {
                val range = input as n1.e_2
                val link = range.a
                if (link is n1.n_2) {
                    val styles = link.a()
                    // A new range is built only when the link's styles have at least one of a, b,
                    // c or d set.
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        val style = (range.a as n1.n_2).a()?.a
                            ?: I_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        // Passes the original range together with a copy that carries the chosen
                        // style and the same b and c.
                        return a.a_2.i(range, n1.e_2(style, range.b, range.c))
                    }
                }
                // Non-link ranges, and links without any of those styles, pass only the original
                // range.
                return a.a_2.i(range)
            }

            19 -> {
                val receiver = input as C_2
                receiver.e(k1.x_2.B, Unit)
                return Unit
            }

            20 -> {
                val view = input as View
                return view.id
            }

            21 -> {
                val s1 = input as CharSequence
                return s1.length
            }

            22 -> {
                val item = input as y_2
                return item.a_3.length
            }

            23 -> {
                val s1 = input as Context
                // Lists activities that handle ACTION_PROCESS_TEXT for plain text and keeps those
                // from this app, plus exported ones that need no permission or whose permission is
                // granted (0 is PERMISSION_GRANTED).
                return s1.packageManager.queryIntentActivities(Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0).let {
                    it.filter { ri ->
                        s1.packageName == ri.activityInfo!!.packageName ||
                            (ri.activityInfo!!.exported &&
                                (ri.activityInfo!!.permission == null || s1.checkSelfPermission(ri.activityInfo!!.permission!!) == 0))
                    }
                }
            }

            24 -> {
                val s1 = input as GestureHandler
                // tempPoint only serves as the run receiver; the result is true when the state
                // counts as finished and the handler is not awaiting.
                return GestureHandlerUtils.tempPoint.run { MediaNativeAdapter.isFinishedState(s1.state) && !s1.isAwaiting }
            }

            25 -> {
                val value = (input as Map.Entry<*, *>).value as ExpiringFile
                // The check is inclusive: expiresAt 1000 and a current time of 1000 count as
                // expired. An expired file is closed, and a close failure is only logged, so the
                // entry still reports true.
                return (System.currentTimeMillis() >= value.expiresAt).also {
                    if (it) {
                        try {
                            value.file.close()
                        } catch (e: IOException) {
                            Logger.warn(
                                FileCache.TAG,
                                "Failed to close expired file",
                                e
                            )
                        }
                    }
                }
            }

            26 -> {
                val map = input as Map<*, *>
                // Returns the same map after checking its type.
                return map
            }

            27 -> {
                // The input is not checked at all.
                return Unit
            }

            28 -> {
                val holder = input as ViewHolder
                return holder.unwrap()
            }

            else -> {
                // Any id that is negative or above 28 lands here and throws unless the holder is
                // also a DispatchTarget.
                val holder = input as ViewHolder
                return holder as DispatchTarget
            }
        }

    }
}
