/*
 * Builds Android Typeface objects from FontInfo descriptors on API 29 and 30, and adds unrelated
 * helpers on the same class. createFromFontInfo turns each FontInfo array into a FontFamily
 * through buildFontFamily. It uses the first family as the base and the rest as custom fallbacks.
 * It sets the typeface style from the font that selectFont picks by styleDistance. System-font
 * entries go through getSystemFont, which throws here, so a subclass must override it for them.
 * The class also builds ColorRole definitions, fixed-value cache and decay overrides, and
 * companion helpers that create Task values, map integers to SpacingType and turn a StackFrame
 * into JSON.
 */
package app.typeface

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi
import animation.DecaySpec
import cache.FileCache
import collection.Defaults
import collection.Signal
import colors.ColorRole
import colors.PaletteLookup
import colors.ToneDeltaPairLookup
import colors.ToneLookup
import com.bumptech.glide.load.resource.bitmap.o_2
import com.facebook.react.devsupport.c0_2
import com.horcrux.svg.J_2
import errors.ExecutorException
import expo.modules.adapters.react.a_2
import fonts.FontInfo
import frames.StackFrame
import keys.CacheKey
import org.json.JSONObject
import pooling.BitmapRecycler
import reflect.InstanceFactory
import runnables.TaskRunnable
import sources.TaskSource
import spacing.SpacingType
import state.StateMap
import storage.EntryWriter
import tasks.Task
import java.io.File
import java.io.IOException
import java.util.TreeSet
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Font loading especially variable font implementation for API29-API30.
 */
@RequiresApi(Build.VERSION_CODES.Q)
open class TypefaceCompatApi29Impl : DecaySpec, o_2, InstanceFactory, FileCache {

    // The argument selects which helper objects get created; none of them is kept.
    constructor(kind: Int) {
        when (kind) {
            16 -> {
                StateMap(16)
                Defaults.empty
                Signal()
            }
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    constructor()

    fun createFromFontInfo(
        context: Context,
        families: List<Array<FontInfo>>,
        bitmapStyle: Int
    ): Typeface? {
        // The resolver is fetched once and shared by every buildFontFamily call below.
        val resolver = context.contentResolver
        // Any exception ends in the catch below with a null result. This includes an index error
        // from an empty families list and the UnsupportedOperationException from getSystemFont.
        try {
            // Create one font family for one family entry.
            val family = buildFontFamily(families[0], resolver) ?: return null
            val builder = Typeface.CustomFallbackBuilder(family)
            // A fallback family whose fonts all failed yields null and is skipped. The first
            // family is different: if it fails, the whole call returns null.
            for (i in 1 until families.size) {
                // Construct additional FontFamily for the fallback.
                val nextFamily = buildFontFamily(families[i], resolver) ?: continue
                builder.addCustomFallback(nextFamily)
            }
            // Use the style of the font closest to the requested style.
            val firstFont = selectFont(family, bitmapStyle)
            // Style comes only from the first family. With bitmapStyle BOLD (1) and fonts of
            // weight 400 and 700, both upright, the distances are 3 and 0, so the 700 font's style
            // is used.
            builder.setStyle(firstFont.style)
            return builder.build()
        } catch (e: Exception) {
            // The failure is logged and turned into a null Typeface instead of being rethrown.
            Log.w(TAG, "Font load failed", e)
            return null
        }
    }

    fun buildFontFamily(
        fontInfos: Array<FontInfo>,
        resolver: ContentResolver
    ): FontFamily? {
        // FontFamily.Builder takes its first font in its constructor, so the builder stays null
        // until one font has loaded.
        var builder: FontFamily.Builder? = null
        for (fontInfo in fontInfos) {
            // Entries whose URI scheme is "systemfont" are never opened through the resolver.
            val font: Font? = if (fontInfo.uri.scheme == "systemfont") {
                getSystemFont(fontInfo)
            } else {
                try {
                    // If openFileDescriptor returns null, the ?.use call yields a null font. use
                    // closes the descriptor after build returns, even if build throws.
                    resolver.openFileDescriptor(fontInfo.uri, "r", null)?.use { harness ->
                        val shaper = Font.Builder(harness).setWeight(fontInfo.weight).setSlant(
                            if (fontInfo.isItalic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT
                        ).setTtcIndex(
                            fontInfo.ttcIndex
                        )
                        val shaperVariationSettings = fontInfo.fontVariationSettings
                        // TextUtils.isEmpty is true for both null and "", so either one leaves the
                        // variation settings unset.
                        if (!TextUtils.isEmpty(shaperVariationSettings)) {
                            shaper.setFontVariationSettings(shaperVariationSettings)
                        }
                        shaper.build()
                    }
                } catch (e: IOException) {
                    // Only IOException is caught here. Anything else, such as the exception from
                    // getSystemFont, goes up to the caller.
                    Log.w(TAG, "Font load failed", e)
                    null
                }
            }
            // A font that failed to load is dropped, and the remaining entries are still tried.
            if (font == null) {
                continue
            }
            if (builder == null) {
                builder = FontFamily.Builder(font)
            } else {
                builder.addFont(font)
            }
        }
        // The result is null when no entry produced a font, which includes an empty array.
        return builder?.build()
    }

    /**
     * Every call throws here, so system-font entries only load in a subclass that overrides this
     * method.
     */
    open fun getSystemFont(fontInfo: FontInfo): Font {
        throw UnsupportedOperationException("Getting font from Typeface is not supported before API31")
    }

    /**
     * Each role method passes its name, two lookups, true, the same ToneLookup(this, 23), null, a
     * J_2 of four doubles, and a ToneDeltaPairLookup(this, n) whose index differs per role.
     */
    fun primary(): ColorRole {
        return ColorRole("primary", a_2(20), a_2(21), true, ToneLookup(this, 23), null,
            J_2(3.0, 4.5, 7.0, 7.0), ToneDeltaPairLookup(this, 6))
    }

    /**
     * Container and fixed roles pass J_2(1.0, 1.0, 3.0, 4.5). primary, secondary, tertiary and
     * error pass J_2(3.0, 4.5, 7.0, 7.0).
     */
    fun primaryContainer(): ColorRole {
        return ColorRole("primary_container", PaletteLookup(5), PaletteLookup(this, 6), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 15))
    }

    fun primaryFixed(): ColorRole {
        return ColorRole("primary_fixed", ToneLookup(12), ToneLookup(13), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 25))
    }

    fun primaryFixedDim(): ColorRole {
        return ColorRole("primary_fixed_dim", ToneLookup(14), ToneLookup(16), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 26))
    }

    fun secondary(): ColorRole {
        return ColorRole("secondary", ToneLookup(21), ToneLookup(22), true, ToneLookup(this, 23), null,
            J_2(3.0, 4.5, 7.0, 7.0), ToneDeltaPairLookup(this, 29))
    }

    fun secondaryContainer(): ColorRole {
        return ColorRole("secondary_container", PaletteLookup(0), PaletteLookup(this, 1), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 12))
    }

    fun secondaryFixed(): ColorRole {
        return ColorRole("secondary_fixed", PaletteLookup(25), PaletteLookup(26), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 17))
    }

    fun secondaryFixedDim(): ColorRole {
        return ColorRole("secondary_fixed_dim", ToneLookup(5), ToneLookup(7), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 24))
    }

    fun tertiary(): ColorRole {
        return ColorRole("tertiary", a_2(26), a_2(27), true, ToneLookup(this, 23), null,
            J_2(3.0, 4.5, 7.0, 7.0), ToneDeltaPairLookup(this, 10))
    }

    fun tertiaryContainer(): ColorRole {
        // This role mixes a one-argument and a two-argument ToneLookup for its two lookups.
        // tertiaryFixedDim likewise mixes PaletteLookup with ToneLookup.
        return ColorRole("tertiary_container", ToneLookup(17), ToneLookup(this, 18), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 27))
    }

    fun tertiaryFixed(): ColorRole {
        return ColorRole("tertiary_fixed", a_2(17), a_2(19), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 5))
    }

    fun tertiaryFixedDim(): ColorRole {
        return ColorRole("tertiary_fixed_dim", PaletteLookup(29), ToneLookup(0), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 21))
    }

    fun error(): ColorRole {
        return ColorRole("error", a_2(4), a_2(5), true, ToneLookup(this, 23), null,
            J_2(3.0, 4.5, 7.0, 7.0), ToneDeltaPairLookup(this, 2))
    }

    fun errorContainer(): ColorRole {
        return ColorRole("error_container", a_2(15), a_2(16), true, ToneLookup(this, 23), null,
            J_2(1.0, 1.0, 3.0, 4.5), ToneDeltaPairLookup(this, 4))
    }

    override fun put(key: CacheKey, writer: EntryWriter) {}

    override fun get(key: CacheKey): File? {
        return null
    }

    override fun clear() {}

    /**
     * Each call returns a new empty TreeSet with no comparator. Elements added to it must
     * therefore be mutually Comparable, or adding them throws.
     */
    override fun construct(): Any {
        return TreeSet<Any>()
    }

    override fun threshold(): Float {
        return 0.0f
    }

    override fun durationFor(value: Float): Long {
        return 0L
    }

    override fun targetValue(value: Float, velocity: Float): Float {
        return 0.0f
    }

    override fun velocityAt(time: Long, value: Float): Float {
        return 0.0f
    }

    override fun valueAt(time: Long, value: Float, velocity: Float): Float {
        return 0.0f
    }

    override fun n() {}

    override fun s(bitmap: Bitmap, pool: BitmapRecycler) {}

    companion object {
        private const val TAG = "TypefaceCompatApi29Impl"

        @JvmField
        var instance: TypefaceCompatApi29Impl? = null

        @JvmStatic
        fun stackFrameToJson(frame: StackFrame): JSONObject {
            c0_2.b
            // The JSON has four keys. lineNumber is read through a method call, while the other
            // three are properties.
            return JSONObject(
                mapOf(
                    "file" to frame.file,
                    "methodName" to frame.method,
                    "lineNumber" to frame.lineNumber(),
                    "column" to frame.column
                )
            )
        }

        @JvmStatic
        fun <T> call(callable: Callable<T>, executor: Executor): Task<T> {
            // The source is created before execution so that a failing execute call can still
            // complete its task with an error.
            val source = TaskSource(23)
            try {
                // Only exceptions thrown by execute itself are caught, such as a
                // RejectedExecutionException from a shut-down executor.
                executor.execute(TaskRunnable(callable, source, 11))
            } catch (e: Exception) {
                source.setError(ExecutorException(e))
            }
            // The task is returned at once in both cases, and its result or error arrives through
            // the source.
            return source.task as Task<T>
        }

        // Picks the font of the family whose weight and slant are closest to the requested style.
        @JvmStatic
        fun selectFont(family: FontFamily, style: Int): Font {
            // Only the BOLD and ITALIC bits matter. For example, style 3 asks for weight 700 with
            // italic slant, and style 0 asks for 400 upright.
            val desired = FontStyle(
                if ((style and Typeface.BOLD) != 0) FontStyle.FONT_WEIGHT_BOLD else FontStyle.FONT_WEIGHT_NORMAL,
                if ((style and Typeface.ITALIC) != 0) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT
            )
            // The search starts from font 0, which exists because a FontFamily is built from at
            // least one font. The strict < keeps the earlier font when scores tie.
            var bestFont = family.getFont(0)
            var bestScore = styleDistance(desired, bestFont.style)
            for (i in 1 until family.size) {
                val candidate = family.getFont(i)
                val score = styleDistance(desired, candidate.style)
                if (score < bestScore) {
                    bestFont = candidate
                    bestScore = score
                }
            }
            return bestFont
        }

        @JvmStatic
        fun <T> forError(error: Exception): Task<T> {
            val task = Task<T>()
            // Completion, error and wake-up all happen under the lock, so waiters see complete and
            // error set together. runContinuations runs while the lock is still held.
            synchronized(task.lock) {
                if (!task.complete) {
                    task.complete = true
                    task.error = error
                    (task.lock as java.lang.Object).notifyAll()
                    task.runContinuations()
                    return task
                }
            }
            // This is reached only when the task was already complete at the check.
            throw IllegalStateException("Cannot set the error on a completed task.")
        }

        @JvmStatic
        fun <T> forResult(value: T?): Task<T> {
            // null and Boolean values return the shared Task.nullTask, trueTask or falseTask, so
            // callers get the same instance each time instead of a new task.
            if (value == null) {
                return Task.nullTask as Task<T>
            }
            if (value is Boolean) {
                return (if (value) Task.trueTask else Task.falseTask) as Task<T>
            }
            val task = Task<T>()
            // trySetResult returns false when the task was already complete.
            if (!task.trySetResult(value)) {
                throw IllegalStateException("Cannot set the result of a completed task.")
            }
            return task
        }

        @JvmStatic
        fun spacingTypeOf(type: Int): SpacingType {
            // For example, 9 maps to BLOCK, while 12 or -1 throws IllegalArgumentException.
            return when (type) {
                0 -> SpacingType.LEFT
                1 -> SpacingType.TOP
                2 -> SpacingType.RIGHT
                3 -> SpacingType.BOTTOM
                4 -> SpacingType.START
                5 -> SpacingType.END
                6 -> SpacingType.HORIZONTAL
                7 -> SpacingType.VERTICAL
                8 -> SpacingType.ALL
                9 -> SpacingType.BLOCK
                10 -> SpacingType.BLOCK_END
                11 -> SpacingType.BLOCK_START
                else -> throw IllegalArgumentException("Unknown spacing type: $type")
            }
        }

        // Weight difference in steps of 100, plus 2 when the slants differ.
        @JvmStatic
        fun styleDistance(first: FontStyle, second: FontStyle): Int {
            // Integer division makes weights less than 100 apart count as equal: 650 against 700
            // gives 50 / 100 = 0. For 400 italic against 700 upright the score is 3 + 2 = 5, so a
            // slant mismatch costs the same as a 200 weight gap.
            return Math.abs(first.weight - second.weight) / 100 + (if (first.slant == second.slant) 0 else 2)
        }

        @JvmStatic
        fun inverseSurface(): ColorRole {
            // Unlike the other roles, this one passes false and null for the last four arguments.
            return ColorRole("inverse_surface", a_2(11), a_2(12), false, null, null, null, null)
        }
    }
}
