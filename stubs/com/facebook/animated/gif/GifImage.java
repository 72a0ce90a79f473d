// Stand-in for Fresco's GifImage: the members this app calls (native decoding, not part of this build).
package com.facebook.animated.gif;

import java.nio.ByteBuffer;

import options.DecodeOptions;

public final class GifImage {
    private GifImage() {
    }

    /** Decodes from [buffer]. Not available in this build. */
    public static GifImage a(ByteBuffer buffer, DecodeOptions options) {
        throw new UnsupportedOperationException("Fresco's native GIF decoder is not part of this build");
    }

    /** Decodes from native memory. Not available in this build. */
    public static GifImage b(long nativePointer, int size, DecodeOptions options) {
        throw new UnsupportedOperationException("Fresco's native GIF decoder is not part of this build");
    }
}
