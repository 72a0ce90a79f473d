// Stand-in for Fresco's animated image decoder (renamed animated.AnimatedImageBuilder): the members this app calls.
package animated;

import com.facebook.animated.gif.GifImage;
import images.DecodedImage;
import options.DecodeOptions;
import suppliers.AnimatedFactorySupplier;

public final class AnimatedImageBuilder {
    /** The animated decoder; null, as the animated module is not part of this build. */
    public static Object animatedDecoder;

    public final AnimatedFactorySupplier supplier;
    public final Object bitmapFactory;
    public final Object executor;

    public AnimatedImageBuilder(AnimatedFactorySupplier supplier, Object bitmapFactory, Object executor) {
        this.supplier = supplier;
        this.bitmapFactory = bitmapFactory;
        this.executor = executor;
    }

    /** Builds the decoded image of [image]. Not available in this build. */
    public static DecodedImage createImage(Object sourceInfo, DecodeOptions options, GifImage image) {
        throw new UnsupportedOperationException("Fresco animated images are not part of this build");
    }
}
