// Stand-in for Glide's BitmapPool (renamed): the members this app calls.
package app.pool

import android.graphics.Bitmap

interface BitmapStore {
    fun put(bitmap: Bitmap)
}
