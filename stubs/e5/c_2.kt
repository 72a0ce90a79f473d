// Stand-in for React Native's font manager (e5.c_2): e is the shared instance, a loads a family from assets.
package e5

import android.content.res.AssetManager
import android.graphics.Typeface

class c_2 {
    private val cache = HashMap<String, Typeface>()

    /** The family from fonts/ in the assets (.ttf, then .otf), else the system family, styled by [font]. */
    fun a(fontFamily: String, font: b_2, assetManager: AssetManager): Typeface {
        val base =
            cache.getOrPut(fontFamily) {
                listOf(".ttf", ".otf").firstNotNullOfOrNull { extension ->
                    try {
                        Typeface.createFromAsset(assetManager, "fonts/$fontFamily$extension")
                    } catch (e: RuntimeException) {
                        null
                    }
                } ?: Typeface.create(fontFamily, Typeface.NORMAL)
            }
        return Typeface.create(base, font.b, font.a)
    }

    companion object {
        @JvmField
        val e: c_2 = c_2()
    }
}
