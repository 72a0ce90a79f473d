// Stand-in for EmojiCompat's font loading internals (renamed): the members this app calls.
package emoji

import com.bumptech.glide.d_2
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

open class FontMetadataLoader {
    val lock = Any()
    var executor: Executor? = null
}

fun interface MetadataLoader {
    fun load(callback: LoaderCallback)
}

class LoaderCallback(val callback: d_2, val executor: ThreadPoolExecutor)
