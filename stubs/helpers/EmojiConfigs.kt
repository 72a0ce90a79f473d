// Stand-in for EmojiCompat's default config lookup (renamed): the members this app calls.
package helpers

import android.content.Context

class EmojiConfig(val loader: Any)

fun interface EmojiConfigFactory {
    fun create(context: Context): EmojiConfig?
}

object EmojiConfigs {
    /**
     * Set by the host that provides downloadable emoji fonts; with none, there is no config.
     */
    @JvmStatic
    var factory: EmojiConfigFactory? = null

    @JvmStatic
    fun create(context: Context): EmojiConfig? = factory?.create(context)
}
