// Stand-in for an R8-merged helper (androidx.media3.extractor.mp4.a_2): applies a bitmap transform as a Guava Function.
package androidx.media3.extractor.mp4

import android.graphics.Bitmap

class a_2(@JvmField val kind: Int, @JvmField val transform: (Bitmap) -> Bitmap) : com.google.common.base.Function<Bitmap, Bitmap> {
    override fun apply(input: Bitmap): Bitmap = transform(input)
}
