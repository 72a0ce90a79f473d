// Stand-in for Glide's BitmapResource (obfuscated c_2).
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap

class c_2(@JvmField val bitmap: Bitmap, @JvmField val pool: m3.a_2?)
