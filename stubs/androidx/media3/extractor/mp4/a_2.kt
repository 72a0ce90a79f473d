// Stand-in for an R8-merged helper (androidx.media3.extractor.mp4.a_2): a bitmap fallback (a function that ignores its argument) as a Guava Function of the failure.
package androidx.media3.extractor.mp4

import android.graphics.Bitmap

class a_2(@JvmField val kind: Int, @JvmField val transform: (Bitmap?) -> Bitmap) : com.google.common.base.Function<Throwable, Bitmap> {
    override fun apply(input: Throwable): Bitmap = transform(null)
}
