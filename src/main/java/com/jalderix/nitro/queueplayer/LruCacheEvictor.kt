/*
 * Decides which cache spans to evict so the cache stays within maxBytes. Spans sit in a sorted set
 * ordered by when their key was first seen. A byte total and a span count per key are kept
 * alongside. The add, remove and touch callbacks keep all three in step. New spans and file starts
 * evict from the front of the set, skipping excluded keys, until the bytes fit.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.common.C
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheSpan
import java.util.TreeSet

internal class LruCacheEvictor(private val maxBytes: Long) : CacheEvictor {

    // Oldest keys come first so they are evicted first; spans of one key stay distinct.
    private val sortedSpans = TreeSet<CacheSpan> { left, right ->
        val byKeyAge = compareValues(keyIndices[left.key], keyIndices[right.key])
        if (byKeyAge != 0) byKeyAge else left.compareTo(right)
    }
    private var currentBytes = 0L
    /**
     * Each key gets a rising number when it is first seen and keeps it until its last span leaves.
     * This way every span in the set has an entry the comparator can read.
     */
    private val keyIndices = HashMap<String, Long>()
    /** TaggedFunction2 kind 14 is this set's comparator; it reads the key order as accessTimes. */
    internal val accessTimes: Map<String, Long> get() = keyIndices
    private var nextKeyIndex = 0L
    private val keyCounts = HashMap<String, Int>()

    @Volatile
    var exclusions: Set<String> = emptySet()

    override fun requiresCacheSpanTouches(): Boolean = false

    override fun onCacheInitialized() {}

    override fun onSpanAdded(cache: Cache, span: CacheSpan) {
        // The key's number must exist before the add, since the comparator reads it.
        keyIndices.getOrPut(span.key) { nextKeyIndex++ }
        val added = sortedSpans.add(span)
        if (added) {
            keyCounts.merge(span.key, 1, Int::plus)
            currentBytes += span.length
        }
        // Passing 0 brings the total back under maxBytes now that the new span is counted.
        evictToFit(cache, 0L)
    }

    override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
        // A span not in the set is ignored, so totals and counts are never lowered for it twice.
        if (!sortedSpans.remove(span)) return
        currentBytes -= span.length
        keyCounts.merge(span.key, -1, Int::plus)
        removeKeyIfUnused(span.key)
    }

    override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan) {
        val removed = sortedSpans.remove(oldSpan)
        if (removed) {
            currentBytes -= oldSpan.length
            keyCounts.merge(oldSpan.key, -1, Int::plus)
        }
        keyIndices.getOrPut(newSpan.key) { nextKeyIndex++ }
        val added = sortedSpans.add(newSpan)
        if (added) {
            currentBytes += newSpan.length
            keyCounts.merge(newSpan.key, 1, Int::plus)
        }
        removeKeyIfUnused(oldSpan.key)
        removeKeyIfUnused(newSpan.key)
    }

    override fun onStartFile(cache: Cache, key: String, position: Long, length: Long) {
        if (length != C.LENGTH_UNSET.toLong()) {
            evictToFit(cache, length)
        }
    }

    private fun evictToFit(cache: Cache, bytesNeeded: Long) {
        val excluded = exclusions
        while (currentBytes + bytesNeeded > maxBytes) {
            // Excluded keys can leave nothing to remove, and the loop then stops with the total
            // still above maxBytes.
            val span = sortedSpans.firstOrNull { it.key !in excluded } ?: break
            cache.removeSpan(span)
            // cache.removeSpan may already have called onSpanRemoved, and this check keeps the
            // totals from being lowered twice.
            if (span in sortedSpans) {
                onSpanRemoved(cache, span)
            }
        }
    }

    private fun removeKeyIfUnused(key: String) {
        val count = keyCounts[key] ?: 0
        if (count <= 0) {
            keyCounts.remove(key)
            keyIndices.remove(key)
        }
    }
}
