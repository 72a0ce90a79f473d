// Stand-in for an R8-renamed Glide bitmap interface (o_2): the members this app implements.
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import pooling.BitmapRecycler

interface o_2 {
    fun n()

    fun s(bitmap: Bitmap, pool: BitmapRecycler)
}
