/*
 * Reports whether a URL is fully cached by comparing bytes cached from offset zero with the
 * content length in cache metadata; an unknown length gives false.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.datasource.cache.ContentMetadata

internal class CachedCheck(private val cache: MediaCache) : (String) -> Boolean {
  override fun invoke(url: String): Boolean {
    val md = cache.cache.getContentMetadata(url)
    val total = ContentMetadata.getContentLength(md)
    if (total == -1L) return false
    return cache.cache.getCachedBytes(url, 0L, total) >= total
  }
}
