// Stand-in for React Native's PixelUtil (renamed package): the members this app calls.
package dimensions

import android.content.res.Resources

object PixelConverter {
    /** Converts physical pixels to density-independent pixels with the screen density. */
    @JvmStatic
    fun toDip(px: Int): Float = px / Resources.getSystem().displayMetrics.density
}
