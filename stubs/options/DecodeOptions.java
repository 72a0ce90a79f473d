// Stand-in for Fresco's ImageDecodeOptions (renamed options.DecodeOptions): the bitmap config.
package options;

import android.graphics.Bitmap;

public class DecodeOptions {
    public Bitmap.Config bitmapConfig;

    public DecodeOptions(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }
}
