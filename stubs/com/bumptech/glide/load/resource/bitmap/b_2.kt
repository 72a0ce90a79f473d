// Stand-in for Glide's BitmapEncoder (obfuscated b_2): the members this app calls.
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

open class b_2 {
    /** Writes the bitmap as PNG; false when it cannot be written. */
    open fun h(resource: c_2, file: File?, options: j3.i_2?): Boolean {
        if (file == null) return false
        return try {
            FileOutputStream(file).use { resource.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: java.io.IOException) {
            false
        }
    }
}
