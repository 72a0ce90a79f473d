package com.jalderix.nitro.queueplayer

import android.content.Context

/**
 * The equalizer's saved custom presets. Only its construction is here so far; the equalizer issue
 * fills in list, save and delete.
 */
class CustomPresetStore(val context: Context)
