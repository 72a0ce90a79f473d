/*
 * Lists playback states with fixed integer codes 0 to 6, stored explicitly so reordering the
 * constants would not change them.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class PlayerState(@field:DoNotStrip @field:Keep val value: Int) {
    ENDED(0),
    NONE(1),
    LOADING(2),
    BUFFERING(3),
    PLAYING(4),
    PAUSED(5),
    @DoNotStrip
    @Keep
    ERROR(6);

    companion object Companion
}
