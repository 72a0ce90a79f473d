// Stand-in for Fresco's ImageDecoder (renamed decoders.ImageDecodeHandler).
package decoders;

import images.DecodedImage;
import images.EncodedImageData;
import images.ImageQuality;
import options.DecodeOptions;

public interface ImageDecodeHandler {
    DecodedImage decode(EncodedImageData encodedImage, int length, ImageQuality quality, DecodeOptions options);
}
