// Stand-in for an image library callback (obfuscated m7.a_2).
package m7

import android.graphics.Bitmap

interface a_2 {
    fun s(bitmap: Bitmap?)
}
