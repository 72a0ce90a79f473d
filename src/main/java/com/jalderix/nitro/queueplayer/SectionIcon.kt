package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * The tab icon of a BrowseSection. Android Auto shows no tab icons, so code here only checks
 * whether one is set; no values are declared yet.
 */
@Suppress("RedundantVisibilityModifier")
@DoNotStrip
@Keep
enum class SectionIcon(@DoNotStrip @Keep val value: Int) {
  ;

  companion object
}
