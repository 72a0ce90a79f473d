/*
 * Classifies a track URI by its scheme prefix and holds two shared artwork bitmaps; the three
 * static instances are separate objects of a class with no instance fields.
 */
package com.jalderix.nitro.queueplayer;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

public final class TrackSourceResolver {
    public static final TrackSourceResolver DEFAULT_INSTANCE = new TrackSourceResolver();
    public static final TrackSourceResolver CACHE_INSTANCE = new TrackSourceResolver();
    public static final TrackSourceResolver STREAM_INSTANCE = new TrackSourceResolver();
    /**
     * Both bitmaps start null and are volatile, so a value set on one thread is visible to readers
     * on others.
     */
    public static volatile Bitmap cachedArtwork = null;
    public static volatile Bitmap placeholderArtwork = null;

    /**
     * Classifies a track URI as local, cached or streaming; null for a missing URI or any other scheme.
     */
    public static TrackSource resolveSource(String uri, Function1 isCached) {
        if (uri == null) return null;
        if (kotlin.text.StringsKt.startsWith(uri, "file://", false)) {
            return TrackSource.LOCAL;
        }
        if (kotlin.text.StringsKt.startsWith(uri, "http://", false) || kotlin.text.StringsKt.startsWith(uri, "https://", false)) {
            return ((Boolean) isCached.invoke(uri)).booleanValue() ? TrackSource.CACHED : TrackSource.STREAMING;
        }
        return null;
    }
}
