// Stand-in for a renamed image library internal (a holder for a decoded bitmap).
package app.bridge

import android.graphics.Bitmap

class ImageHolder {
    var bitmap: Bitmap? = null
}
