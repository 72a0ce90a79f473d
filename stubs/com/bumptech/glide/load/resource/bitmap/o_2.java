// Stand-in for Glide's Downsampler decode callbacks (obfuscated o_2): the members this app implements.
// A Java interface, so its Kotlin implementers may take the bitmap as nullable or not.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import app.pool.BitmapStore;

public interface o_2 {
    void n();

    void s(Bitmap bitmap, BitmapStore pool);
}
