/*
 * Deletes or saves a named equalizer preset inside a coroutine and touches the equalizer on the
 * main dispatcher. Failures come from require as IllegalArgumentException.
 */
package com.jalderix.nitro.queueplayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PresetSaveTask(
  private val presetName: String,
  private val equalizer: Equalizer,
  private val action: PresetAction
) {

  enum class PresetAction {
    DELETE,
    SAVE
  }

  suspend fun run() {
    when (action) {
      PresetAction.DELETE -> {
        // The preset is removed on the main dispatcher.
        val removed = withContext(Dispatchers.Main.immediate) {
          // A null presetStore yields false, so the require below throws.
          equalizer.presetStore?.delete(presetName) ?: false
        }
        require(removed) { "Equalizer preset not found: $presetName" }
      }
      PresetAction.SAVE -> {
        // Built-in names are refused before any gains are read.
        require(AudioEqualizerPresets.getPresetGains(presetName) == null) {
          "Cannot overwrite built-in preset: $presetName"
        }
        // The current band gains are read on the main dispatcher.
        val bands = withContext(Dispatchers.Main.immediate) {
          equalizer.currentBands().map { it.gainDb }.toDoubleArray()
        }
        // This runs back on the caller's context and is silently skipped when presetStore is null.
        equalizer.presetStore?.save(presetName, bands)
      }
    }
  }
}
