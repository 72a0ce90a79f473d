package com.jalderix.nitro.queueplayer

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * The equalizer presets the user saved, kept in SharedPreferences so they outlast restarts: one
 * entry per preset, the name as key and the band gains (dB) as a JSON array.
 */
class CustomPresetStore(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** All saved presets, in no particular order; entries that do not parse are skipped. */
    fun list(): List<EqualizerPreset> =
        prefs.all.mapNotNull { (name, value) ->
            val json = value as? String ?: return@mapNotNull null
            val gains = runCatching {
                val array = JSONArray(json)
                DoubleArray(array.length()) { array.getDouble(it) }
            }.getOrNull() ?: return@mapNotNull null
            EqualizerPreset(name = name, gains = gains, builtin = false)
        }

    /** Saves (or replaces) the preset and returns it. */
    fun save(name: String, gains: DoubleArray): EqualizerPreset {
        val array = JSONArray()
        gains.forEach { array.put(it) }
        prefs.edit().putString(name, array.toString()).apply()
        return EqualizerPreset(name = name, gains = gains.copyOf(), builtin = false)
    }

    /** Removes the preset; false when there was none by that name. */
    fun delete(name: String): Boolean {
        if (!prefs.contains(name)) return false
        prefs.edit().remove(name).apply()
        return true
    }

    private companion object {
        const val PREFS_NAME = "nitro_queueplayer_equalizer_presets"
    }
}
