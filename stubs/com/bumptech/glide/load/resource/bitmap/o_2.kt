// Stand-in for Glide's Downsampler decode callbacks (obfuscated o_2): the members this app implements.
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import app.pool.BitmapStore

interface o_2 {
    /** Called once the image bounds are read. */
    fun n()

    /** Called when decoding finished, with the bitmap and the store it may go back to. */
    fun s(bitmapDecoder: Bitmap?, resultDeliverer: BitmapStore)
}
